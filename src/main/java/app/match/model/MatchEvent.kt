package app.match.model

/**
 * Every event overrides min; shootout events carry no Period, and substitutions carry both the
 * outgoing and incoming player.
 */
sealed class MatchEvent(open val min: Int) {

    /**
     * Match event object for goal.
     *
     * @property type Type of goal
     * @property playerName Name of player involved in the goal
     */
    data class MatchDataGoals(
        override val min: Int,
        val playerId: Long,
        val period: Period,
        val type: GoalType,
        val playerName: String
    ) : MatchEvent(min)

    /**
     * Match event object for bookings.
     *
     * @property type Type of card
     * @property playerName Name of player who receive booking
     */
    data class MatchDataBookings(
        override val min: Int,
        val playerId: Long,
        val period: Period,
        val type: CardType,
        val playerName: String
    ) : MatchEvent(min)

    /**
     * Match event object for substitutions.
     *
     * @property outPlayerId Identifier of player replaced from field
     * @property inPlayerId Identifier of player introduce in field
     * @property period Period of substitution
     * @property outPlayerName Name of player replaced from field
     * @property inPlayerName Name of player introduce in field
     */
    data class MatchDataSubstitutions(
        override val min: Int,
        val outPlayerId: Long,
        val inPlayerId: Long,
        val period: Period,
        val outPlayerName: String,
        val inPlayerName: String
    ) : MatchEvent(min)

    /**
     * Match event object for shootout actions.
     *
     * @property min Minute of shootout action
     * @property outcome Outcome of this shootout action
     * @property playerName Name of the player involved in this action
     */
    data class MatchDataShootouts(
        override val min: Int,
        val playerId: Long,
        val outcome: ShootoutOutcome,
        val playerName: String
    ) : MatchEvent(min)
}
