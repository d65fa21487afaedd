package app.notification.data

import og.q_2

/**
 * Commands return nothing; state is only read through the q_2 queries.
 */
interface NotificationStateSource {
    fun enable()
    fun disable()
    fun reset()
    fun isEnabled(): q_2<Boolean>
    fun unmute()
    fun isMuted(): q_2<Boolean>
    fun isVibrating(): q_2<Boolean>
    fun isSilent(): q_2<Boolean>
}
