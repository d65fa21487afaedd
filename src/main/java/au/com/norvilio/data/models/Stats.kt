/*
 * Holds a team's match statistics as a flat, immutable set of numbers.
 */
package au.com.norvilio.data.models

/**
 * Every value is a nullable Float, including whole-number counts such as corners and red cards, so
 * null means absent rather than zero.
 */
data class Stats(
    val possessionPercentage: Float?,
    val duelSuccessRate: Float?,
    val interceptions: Float?,
    val offsides: Float?,
    val corners: Float?,
    val totalPasses: Float?,
    val longPasses: Float?,
    val passingAccuracy: Float?,
    val crosses: Float?,
    val crossing_accuracy: Float?,
    val goals: Float?,
    val shots: Float?,
    val shootingAccuracy: Float?,
    val tackles: Float?,
    val tackleSuccessRate: Float?,
    val clearances: Float?,
    val totalFoulsConceded: Float?,
    val yellowCards: Float?,
    val redCards: Float?
)
