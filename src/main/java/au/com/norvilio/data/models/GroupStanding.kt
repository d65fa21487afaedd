/*
 * Pairs a group with its list of team standings; either may be null.
 */
package au.com.norvilio.data.models

data class GroupStanding(val group: Group?, val teamStandings : List<TeamStanding>?)
