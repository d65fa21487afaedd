/*
 * Lists four player statistic categories: general, attack, defence and goalkeeping.
 */
package app.match.events

enum class PlayerRole {
  GENERAL,
  ATTACK,
  DEFENCE,
  GOALKEEPING
}
