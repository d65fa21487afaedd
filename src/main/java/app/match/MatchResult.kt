/*
 * Lists the three outcomes of a match: home win, away win or draw.
 */
package app.match

enum class MatchResult {
    HOME_WIN, AWAY_WIN, DRAW
}
