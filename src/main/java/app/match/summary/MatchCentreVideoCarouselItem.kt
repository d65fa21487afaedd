/*
 * Match centre video card: reuses the base binding with its own layout and exposes the entity as
 * its model.
 */
package app.match.summary

import app.model2.BaseEntity
import app.model2.VideoEntity
import app.resources.ResourceIdsSecondary

data class MatchCentreVideoCarouselItem(override val entity: VideoEntity) : VideoCarouselItemBase(entity) {
    override val model: VideoEntity get() = entity
    override fun getLayout(): Int = ResourceIdsSecondary.matchCentreVideoCarouselItem

}
