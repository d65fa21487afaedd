package app.match.model

/**
 * Shootout results are kept in their own type, apart from GoalType, even where the names match.
 */
enum class ShootoutOutcome { SCORED, MISSED, SAVED, UNKNOWN }
