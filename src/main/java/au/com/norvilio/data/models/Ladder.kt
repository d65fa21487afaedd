/*
 * Ties standings groups to a competition and season; only the standings list is nullable.
 */
package au.com.norvilio.data.models

data class Ladder(val competition: Competition, val season: Season, val standings: List<GroupStanding>?)
