package app.notification.data

import app.model2.FootballEntity
import og.b_2
import og.q_2

/**
 * Ranges are Long pairs. The vararg methods accept several ids, ranges or names in one call.
 */
interface EntitySource {
    fun getAll(): q_2<List<FootballEntity>>
    fun removeByIds(vararg ids: Long): b_2
    fun addRanges(vararg range: Pair<Long, Long>): b_2
    fun findEntities(vararg entities: String): q_2<List<FootballEntity>>
    fun removeRanges(vararg range: Pair<Long, Long>): b_2
    fun loadEntities(): q_2<List<FootballEntity>>
    fun saveEntities(entities: List<FootballEntity>): b_2
    fun deleteEntity(id: Long): b_2
}
