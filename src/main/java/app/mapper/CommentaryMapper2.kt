/*
 * Converts a commentary record from the data layer into the app's commentary entity. It copies id,
 * text, minute, period and time unchanged and hands only the event type to the injected
 * EventTypeMapper.
 */
package app.mapper

import javax.inject.Inject

import app.result2.ResultMapper
import app.model2.CommentaryDetailEntity
import au.com.norvilio.data.models.CommentaryDetail

class CommentaryMapper2 @Inject constructor(private val commentaryTypeMapper: EventTypeMapper): ResultMapper<CommentaryDetail, CommentaryDetailEntity>() {
    override fun mapItem(from: CommentaryDetail): CommentaryDetailEntity {
        return  CommentaryDetailEntity(
                id = from.id,
                comment = from.comment,
                minute = from.minute,
                period = from.period,
                time =  from.time,
                type = commentaryTypeMapper.mapItem(from.type)
        )
    }
}
