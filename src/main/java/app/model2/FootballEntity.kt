/*
 * Models competitions and teams as one closed hierarchy that shares identity, naming, publisher,
 * colour, active season and badge fields. The base class implements Serializable, so each subclass
 * can be serialized. Each subclass overrides every base field and passes it to the base
 * constructor. Because the subclasses are data classes, their equality and copy come from their
 * own constructor parameters.
 */
package app.model2

import java.io.Serializable

sealed class FootballEntity(
    open val id: Long,
    open val shortName: String,
    open val name: String,
    open val publisher: String,
    open val color: String,
    open val activeSeasonId: Long,
    open val smallBadge: String
) : Serializable {

    data class Competition(
        override val id: Long,
        override val shortName: String,
        override val name: String,
        override val publisher: String,
        override val color: String,
        override val activeSeasonId: Long,
        override val smallBadge: String
    ) : FootballEntity(id, shortName, name, publisher, color, activeSeasonId, smallBadge)

    /**
     * Unlike Competition, a team records the competition it belongs to in competitionId, and
     * getCompetitionId returns that value.
     */
    data class NationalTeam(
        override val id: Long,
        override val shortName: String,
        override val name: String,
        override val publisher: String,
        override val color: String,
        override val activeSeasonId: Long,
        override val smallBadge: String,
        val competitionId: Long
    ) : FootballEntity(id, shortName, name, publisher, color, activeSeasonId, smallBadge)

    /**
     * Only domestic teams default shortName and color to empty strings, so callers may omit them;
     * getDisplayName shows name for this type.
     */
    data class DomesticTeam(
        override val id: Long,
        override val shortName: String = "",
        override val name: String,
        override val publisher: String,
        override val color: String = "",
        override val activeSeasonId: Long,
        override val smallBadge: String,
        val competitionId: Long
    ) : FootballEntity(id, shortName, name, publisher, color, activeSeasonId, smallBadge)
}
