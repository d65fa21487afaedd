/*
 * One row of a player ranking: player and team names, headshot, a mutable ranking label and the
 * stat value.
 */
package app.stats.entity

import app.model2.BaseEntity

data class PlayerStatEntity(
    override val id: Long,
    val playerName: String,
    val playerHeadshotUrl: String,
    val teamName: String,
    var ranking: String,
    val value: Number
) : BaseEntity()
