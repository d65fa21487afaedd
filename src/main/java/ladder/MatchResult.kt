/*
 * Gives the outcome of a single match, as used in a row's last5Results list.
 */
package ladder

enum class MatchResult {
  WIN, LOSS, DRAW
}
