/*
 * Gives the direction of a team's move in ladder position.
 */
package ladder

enum class PositionChange { UP, SAME, DOWN }
