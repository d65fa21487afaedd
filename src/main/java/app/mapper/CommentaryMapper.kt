/*
 * Builds a CommentaryEntity from a Commentary by converting its auto and manual entry lists with
 * the injected CommentaryMapper2.
 */
package app.mapper

import javax.inject.Inject

import app.model2.CommentaryEntity
import app.result2.ResultMapper
import au.com.norvilio.data.models.Commentary

/**
 * {@link Commentary} to {@link CommentaryEntity}
 */
class CommentaryMapper @Inject constructor (private val commentaryDetailEntityMapper: CommentaryMapper2) : ResultMapper<Commentary, CommentaryEntity>() {
    /**
     * Both lists go through the same mapper's mapList, with auto results passed first and manual
     * second.
     */
    override fun mapItem(from: Commentary): CommentaryEntity =
        CommentaryEntity(commentaryDetailEntityMapper.mapList(from.auto), commentaryDetailEntityMapper.mapList(from.manual))
}
