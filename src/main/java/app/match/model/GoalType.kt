/*
 * Goal and penalty outcome kinds, with UNKNOWN as the fallback.
 */
package app.match.model

enum class GoalType { GOAL, OWN, PENALTY, SCORED, MISSED, SAVED, UNKNOWN }
