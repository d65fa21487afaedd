/*
 * Groups thirteen non-null Boolean flags with no default values, so every flag must be given when
 * a MatchCentre is built; as a data class, equality and copy cover all thirteen.
 */
package au.com.norvilio.data.models

data class MatchCentre(
    val commentaryManual: Boolean,
    val commentaryAuto: Boolean,
    val matchSummary: Boolean,
    val timeline: Boolean,
    val attackingThirds: Boolean,
    val heatmap: Boolean,
    val averagePositions: Boolean,
    val playerStats: Boolean,
    val teamStats: Boolean,
    val teamLineups: Boolean,
    val startingFormations: Boolean,
    val headToHead: Boolean,
    val formGuide: Boolean,
)
