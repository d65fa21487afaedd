/*
 * Ten nullable Int fields; as a plain class, equals and toString are inherited defaults, not built
 * from field values.
 */
package au.com.norvilio.data.models.playerstats

class PlayerStatAttributes(
    val appearances: Int?,
    val goals: Int?,
    val goalAssists: Int?,
    val totalShots: Int?,
    val keyPassesAttemptAssists: Int?,
    val successfulCrossesOpenPlay: Int?,
    val totalPasses: Int?,
    val savesMade: Int?,
    val yellowCards: Int?,
    val totalRedCards: Int?
)
