/*
 * Produces lists of videos from a local and a remote video store and labels each video with a
 * display tag built from competitions looked up by name. Each fetch merges the two stores'
 * results, except a paged fetch with a positive type, which uses only the remote store. Duplicates
 * are dropped, and flatMapResult hands each list to attachCompetitions. That step queries the
 * entity source, maps the competitions found onto the videos through TagCompetitionMapper, and
 * passes lookup results through mapErrors with the error mapper.
 */
package app.repository2

import app.datastore.VideoRepository
import app.result.operators.mapErrors
import app.mapper.ErrorMapper
import app.mapper.FootballMapper
import app.model2.FootballEntity
import app.model2.VideoEntity
import app.notification.data.EntitySource
import app.notification.data.TeamListSource
import app.result2.Result
import app.rx.flatMapResult
import io.reactivex.Observable

class TagRepository(private val localDataStore: VideoRepository,
                    private val remoteDataStore: VideoRepository,
                    private val favouritesRepository: EntitySource,
                    private val tagEntityMapper: FootballMapper,
                    private val ffaErrorMapper: ErrorMapper
) : TeamListSource {

    // Looks up the competitions and attaches the matching one to each tag
    private fun attachCompetitions(
        list: List<VideoEntity>,
        teamName: List<String>
    ): Observable<Result<List<VideoEntity>>> =
        favouritesRepository.findEntities(*teamName.toTypedArray())
            .map(TagCompetitionMapper(list, this))
            .mapErrors(ffaErrorMapper)

    /**
     * The exclusion applies to both the store queries and the competition lookup, so
     * "cupofnations" reaches neither.
     */
    override fun fetchTeamList(
        filterItems: List<String>,
        publisher: Int
    ): Observable<Result<List<VideoEntity>>> {
        // Cup of Nations is excluded
        val checkedFilterItems = filterItems.filter { it != "cupofnations" }
        // Both stores run concurrently; distinct keeps only the first of any equal Results.
        return localDataStore.fetchFilteredVideos(checkedFilterItems, publisher)
            .mergeWith(remoteDataStore.fetchFilteredVideos(checkedFilterItems, publisher))
            .distinct()
            .flatMapResult { attachCompetitions(it, checkedFilterItems) }
    }

    override fun fetchTeamListFiltered(
        type: Int,
        page: Int,
        publisher: String,
        teamName: String
    ): Observable<Result<List<VideoEntity>>> = localDataStore.fetchTeamVideos(type, page, publisher, teamName)
        .mergeWith(remoteDataStore.fetchTeamVideos(type, page, publisher, teamName))
        .distinct()
        .flatMapResult {
            // Competitions are looked up by the publisher string, not by teamName.
            attachCompetitions(it, listOf(publisher))
        }

    override fun fetchTeamListPaged(
        type: Int,
        page: Int,
        publisher: String
    ): Observable<Result<List<VideoEntity>>> = if (type > 0) {
        // With type above zero only the remote store is queried, so no merge or distinct happens;
        // type zero or below merges both stores.
        remoteDataStore.fetchPublisherVideos(type, page, publisher)
            .flatMapResult {
                attachCompetitions(it, listOf(publisher))
            }
    } else {
        localDataStore.fetchPublisherVideos(type, page, publisher)
            .mergeWith(remoteDataStore.fetchPublisherVideos(type, page, publisher))
            .distinct()
            .flatMapResult {
                attachCompetitions(it, listOf(publisher))
            }
    }


    /**
     * Being a function type lets it go straight into map; it keeps the repository only to reach
     * its tagEntityMapper.
     */
    private class TagCompetitionMapper(private val tags: List<VideoEntity>, private val repository: TagRepository) : (List<FootballEntity>) -> List<VideoEntity> {
        override fun invoke(competitions: List<FootballEntity>): List<VideoEntity> {

            // With competitions [A, B] and a video whose source is "B", B is chosen, and a source
            // matching neither gives null. A single competition is used whatever the source, and
            // an empty list gives null.
            return tags.map {video ->
                val competition = when {
                    // With several competitions, match the one named by the tag's source
                    competitions.size > 1 -> competitions.firstOrNull { video.source == it.name}
                    else -> competitions.firstOrNull()
                }
                // The display model is built even when the competition is null, and each video is
                // replaced by a copy carrying the new tag.
                video.copy(tag = repository.tagEntityMapper.toDisplayModel(competition))
            }
        }
    }
}
