/*
 * Extension helpers that resolve an entity's competition and its label, with a when that covers
 * every sealed subclass.
 */
package app.model2

/**
 * A competition is its own competition, so its id is returned; teams return competitionId.
 */
fun FootballEntity.getCompetitionId(): Long = when (this) {
    is FootballEntity.Competition -> id
    is FootballEntity.NationalTeam -> competitionId
    is FootballEntity.DomesticTeam -> competitionId
}

fun FootballEntity.getDisplayName(): String = when (this) {
    is FootballEntity.Competition -> this.shortName
    is FootballEntity.NationalTeam -> this.shortName
    is FootballEntity.DomesticTeam -> this.name
}
