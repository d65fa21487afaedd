package app.notification.data

import io.reactivex.Observable

/**
 * Commands return nothing; state is only read through the Observable queries.
 */
interface NotificationStateSource {
    fun enable()
    fun disable()
    fun reset()
    fun isEnabled(): Observable<Boolean>
    fun unmute()
    fun isMuted(): Observable<Boolean>
    fun isVibrating(): Observable<Boolean>
    fun isSilent(): Observable<Boolean>
}
