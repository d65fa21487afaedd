package app.notification.data

import og.b_2
import og.q_2

/**
 * Topic ids are listed as Longs; unsubscribeAll takes no ids.
 */
interface TopicSource {
    fun getTopicIds(): q_2<List<Long>>
    fun unsubscribeAll(): b_2
}
