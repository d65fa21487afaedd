/*
 * Holds one team's standing in a ladder group: games, points, goals, recent form, movement and
 * optional odds content. The id that BaseEntity requires is taken from the team.
 */
package ladder

import app.match.TeamEntity
import app.model.MatchContent
import app.model2.BaseEntity

data class LadderRowEntity(
  val position: Int,
  val team: TeamEntity?,
  val gamesPlayed: Int,
  val gamesWon: Int,
  val gamesDrawn: Int,
  val gamesLost: Int,
  val points: Int,
  val goalsFor: Int,
  val goalsAgainst: Int,
  val goalDifference: Int,
  val last5Results: List<MatchResult>,
  val positionChange: PositionChange,
  val oddsEntity: MatchContent.Ladder?
) : BaseEntity() {
  /**
   * Fixed at construction. A null team gives 0, so every row without a team reports id 0.
   */
  private val teamId: Long = team?.id ?: 0

  override val id: Long
    get() = teamId
}
