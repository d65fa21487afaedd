/*
 * Records one goal: playerId is required, while period, type, minute and time may be null.
 */
package au.com.norvilio.data.models

data class Goal(val playerId: Long,
                val period: String?,
                val type: String?,
                val min: Int?,
                val eventTime: String?)
