/*
 * Serves favourites through FavouritesDao, translating rows with FavouriteMapper. A favourite has
 * a detail row and a separate position row; loadEntities returns only those with both, ordered by
 * position. findEntities and getAll read detail rows whatever their position. saveEntities
 * rewrites only details, while addRanges, removeRanges and removeByIds change only positions.
 */
package app.favourites

import javax.inject.Inject

import app.model2.FootballEntity
import app.notification.data.EntitySource
import io.reactivex.Completable
import io.reactivex.Observable

class FavouritesRepository @Inject constructor(
    private val favouritesDao: FavouritesDao,
    private val mapper: FavouriteMapper
) : EntitySource {
    override fun loadEntities(): Observable<List<FootballEntity>> {
        return favouritesDao
            .getSelectedFavourites()
            .map { list ->
                list.filter { it.favourite != null }
            }
            .map { list ->
                list.sortedBy {
                    // Sorts ascending, so position 0 comes first.
                    it.position.position
                }
            }
            .map { list ->
                @Suppress("UNCHECKED_CAST")
                list.map {
                    // The unchecked cast holds because null favourites were filtered out above.
                    it.favourite
                } as List<FavouritesRoomEntity>
            }
            .map { list ->
                list.map {
                    mapper.toDomain(it)
                }
            }
    }

    /**
     * Reads one snapshot and deletes the position rows of the favourite with this id and of every
     * favourite whose competitionId equals it. For example, id 7 removes competition 7 and its
     * teams. Detail rows remain, and any error completes silently.
     */
    override fun deleteEntity(id: Long): Completable {
        return favouritesDao
            .getSelectedFavourites()
            .take(1L)
            .map { list -> list.mapNotNull { it.favourite } }


            .map { list ->
                list.filter {
                    it.competitionId == id || it.id == id
                }
            }
            .map { list ->
                list.map { it.id }
            }
            .flatMapCompletable { list -> removeByIds(*list.toLongArray()) }
            .onErrorComplete()
    }

    override fun findEntities(vararg publisher: String): Observable<List<FootballEntity>> {
        return favouritesDao
            .getFavouritesByPublishers(*publisher)
            .map { list -> list.map { mapper.toDomain(it) } }
    }

    /**
     * Each pair is (favourite id, competition). Positions restart at 0 in argument order and
     * overwrite existing rows; ids not passed keep their old positions.
     */
    override fun removeRanges(vararg ids: Pair<Long, Long>): Completable {
        val list = ids.mapIndexed { index, pair ->
            FavouritesPositionEntity(
                id = pair.first,
                competition = pair.second,
                position = index
            )
        }

        return favouritesDao.replacePositions(*list.toTypedArray())

    }

    /**
     * Deleting first means entities missing from the list disappear, since REPLACE alone would
     * keep them; position rows are not touched.
     */
    override fun saveEntities(entity: List<FootballEntity>): Completable {
        return favouritesDao.deleteAllFavourites()
            .flatMapCompletable {
                favouritesDao.replaceFavourites(*entity.map { mapper.mapItem(it) }.toTypedArray())
            }

    }

    override fun removeByIds(vararg ids: Long): Completable {
       return favouritesDao.deletePositions(*ids)
    }

    /**
     * Appends after the current maximum. With max 4, three pairs get positions 5, 6 and 7. With an
     * empty table the error becomes -1, giving 0, 1 and 2.
     */
    override fun addRanges(vararg ids: Pair<Long, Long>): Completable {
        return favouritesDao.getMaxPosition()
            .onErrorReturn { -1 }
            .flatMapCompletable { maxPosition ->
                val list = ids.mapIndexed { index, p ->
                    FavouritesPositionEntity(
                        competition = p.second,
                        id = p.first,
                        position = index + (maxPosition + 1)
                    )
                }
                favouritesDao.insertPositionsIgnore(*list.toTypedArray())
            }

    }

    override fun getAll(): Observable<List<FootballEntity>> {
        return favouritesDao.getAll().map { list ->
            list.map {
                mapper.toDomain(it)
            }
        }
    }


}
