/*
 * One team's entry in a single-stat ranking: id, logo, name, abbreviation, a mutable ranking label
 * and the numeric value.
 */
package app.stats.entity

import app.model2.BaseEntity

data class SeasonTeamStatEntity(
    override val id: Long,
    val logoUrl: String,
    val name: String,
    val abbreviation: String,
    var ranking: String,
    val value: Number
) : BaseEntity()
