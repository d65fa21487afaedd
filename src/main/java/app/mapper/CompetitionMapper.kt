/*
 * Converts a nullable Competition into a CompetitionEntity, with defaults for missing text and
 * season, but rejects input that has no id.
 */
package app.mapper

import javax.inject.Inject

import app.model2.CompetitionEntity
import app.result2.Mapper
import au.com.norvilio.data.models.Competition

/**
 * {@link Competition} to {@link CompetitionEntity}
 */
class CompetitionMapper @Inject constructor(): Mapper<Competition?, CompetitionEntity>() {
    override fun mapItem(competition: Competition?): CompetitionEntity {
        // A null competition or a null id throws IllegalArgumentException; once past that check,
        // competition is known to be non-null, and a missing activeSeason becomes 0L.
        return CompetitionEntity(
            competition?.id ?: throw IllegalArgumentException("Competition missing id"),
            competition.name.orEmpty(),
            competition.shortName.orEmpty(),
            competition.activeSeason ?: 0L
        )
    }
}
