/*
 * Carries one team's identity and full season totals; counts are Long while goalConversion and
 * passingAccuracy are Float, matching TeamStatEntity's figures under partly different field names.
 */
package app.stats.entity

import app.model2.BaseEntity

data class SeasonTeamStatsEntity(
    override val id: Long,
    val logoUrl: String,
    val name: String,
    val abbreviation: String,
    val goals: Long,
    val goalConversion: Float,
    val goalsConceded: Long,
    val totalShots: Long,
    val cleanSheets: Long,
    val passingAccuracy: Float,
    val passes: Long,
    val foulsConceded: Long,
    val yellowCards: Long,
    val redCards: Long
) : BaseEntity()
