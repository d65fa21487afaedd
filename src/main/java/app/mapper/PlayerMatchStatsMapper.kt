/*
 * Splits a player list into starters (startingLineup 1) and substitutes (0), keeping input order
 * and mapping each player with PlayerStatsMapper; players with any other value appear in neither
 * list.
 */
package app.mapper

import javax.inject.Inject

import app.model2.LineupEntity
import app.result2.ResultMapper
import au.com.norvilio.data.models.Player

class PlayerMatchStatsMapper @Inject constructor(private val playerMatchStatsEntityMapper: PlayerStatsMapper) :
    ResultMapper<List<Player>, LineupEntity>() {
    override fun mapItem(from: List<Player>): LineupEntity {
        val starters = from.filter { it.startingLineup == 1 }.map { playerMatchStatsEntityMapper.map(it) }
        val subs = from.filter { it.startingLineup == 0 }.map { playerMatchStatsEntityMapper.map(it) }
        return LineupEntity(starters, subs)
    }
}
