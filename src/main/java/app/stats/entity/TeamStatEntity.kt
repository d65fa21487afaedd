/*
 * Holds one team's season totals keyed by id: Long counts plus Float goalConversion and
 * passingAccuracy, with no name or logo attached.
 */
package app.stats.entity

import app.model2.BaseEntity

data class TeamStatEntity(
    override val id: Long,
    val goals: Long,
    val goalConversion: Float,
    val goalsConceded: Long,
    val totalShots: Long,
    val cleanSheets: Long,
    val passingAccuracy: Float,
    val totalPasses: Long,
    val totalFoulsConceded: Long,
    val yellowCards: Long,
    val totalRedCards: Long
) : BaseEntity()
