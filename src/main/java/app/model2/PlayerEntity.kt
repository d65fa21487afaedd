/*
 * Immutable player record with a natural order for sorting squads: players are grouped by
 * position, then ranked by jersey number.
 */
package app.model2

import app.match.model.PlayerPosition
import org.joda.time.DateTime

data class PlayerEntity(override val id: Long,
                        val teamId: Long,
                        val name: String,
                        val image: String,
                        val jerseyNum: Int,
                        val position: PlayerPosition,
                        val weight: Int,
                        val height: Int,
                        val birthDate: DateTime,
                        val biography: String) : BaseEntity(), Comparable<PlayerEntity> {
    /**
     * Orders players goalkeepers first, then defenders, midfielders, forwards and unknown
     * positions, with ascending jersey numbers inside each group.
     */
    override fun compareTo(other: PlayerEntity): Int {
        // Maps the position to a rank from 0 to 4; this when has no else branch, so it compiles
        // only while these five branches cover every PlayerPosition.
        val positionKey = when (position) {
            is PlayerPosition.GoalKeeper -> 0
            is PlayerPosition.Defender -> 1
            is PlayerPosition.Midfielder -> 2
            is PlayerPosition.Forward -> 3
            is PlayerPosition.Unknown -> 4
        }
        // Uses the same ranking for the other player, so both keys are directly comparable.
        val otherPositionKey = when (other.position) {
            is PlayerPosition.GoalKeeper -> 0
            is PlayerPosition.Defender -> 1
            is PlayerPosition.Midfielder -> 2
            is PlayerPosition.Forward -> 3
            is PlayerPosition.Unknown -> 4
        }
        // Position decides first; for example, defender #9 (rank 1) against midfielder #2 (rank 2)
        // returns -1 whatever the jersey numbers.
        if (positionKey < otherPositionKey) {
            return -1
        } else if (positionKey > otherPositionKey) {
            return 1
        } else {
            // Same position, so the jersey number breaks the tie; for example, defender #4 against
            // defender #3 returns 1.
            if (jerseyNum < other.jerseyNum) {
                return -1
            } else if (jerseyNum > other.jerseyNum) {
                return 1
            } else {
                // Returns 0 when position and jersey both match, even if names or other fields
                // differ, so a stable sort keeps such players in their prior order.
                return 0
            }
        }
    }
}
