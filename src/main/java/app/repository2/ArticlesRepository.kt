/*
 * Loads article lists from a local and a remote ErrorRepository and attaches a competition tag to
 * each article before emitting them. Each search builds a Result stream, mostly local then remote
 * with duplicates removed. flatMapResult then hands each list to mapArticlesWithTags, which looks
 * up favourite entities for the relevant ids and maps them onto the articles through the tag
 * mapper. Errors from that lookup go through the error mapper.
 */
package app.repository2

import app.result2.Result
import app.datastore.ErrorRepository
import app.mapper.ErrorMapper
import app.mapper.FootballMapper
import app.model2.ArticleEntity
import app.model2.FootballEntity
import io.reactivex.Observable
import app.result.operators.mapErrors
import app.rx.flatMapResult
import app.notification.data.EntitySource
import app.notification.data.SearchSource

class ArticlesRepository(
  private val articlesLocalDataStore: ErrorRepository,
  private val articlesRemoteDataStore: ErrorRepository,
  private val favouritesRepository: EntitySource,
  private val tagEntityMapper: FootballMapper,
  private val ffaErrorMapper: ErrorMapper
): SearchSource {

    override fun searchPage(
      page: Int,
      limit: Int,
      publisher: String
    ): Observable<Result<List<ArticleEntity>>> {

        val source: Observable<Result<List<ArticleEntity>>> = when {
            // Pages after the first skip the local cache and come only from the remote store,
            // while page 0 or a negative page reads both stores.
            page > 0 -> {
                articlesRemoteDataStore.fetchArticles(
                  page,
                  limit,
                  publisher
                )
            }
            else -> {

                val localSource = articlesLocalDataStore.fetchArticles(
                  page,
                  limit,
                  publisher
                )

                val remoteSource = articlesRemoteDataStore.fetchArticles(
                  page,
                  limit,
                  publisher
                )

                // Local results come first, so a cached page can show before the network reply,
                // and distinct() drops a remote result equal to one already emitted.
                localSource
                  .concatWith(remoteSource)
                  .distinct()
            }
        }

        return source.flatMapResult {
            mapArticlesWithTags(it, listOf(publisher))
        }
    }

    override fun searchRange(
      publisher: String,
      teamName: String,
      pageIndex: Int,
      pageSize: Int
    ): Observable<Result<List<ArticleEntity>>> = articlesLocalDataStore
      .fetchTeamArticles(publisher, teamName, pageIndex, pageSize)
      .concatWith(articlesRemoteDataStore.fetchTeamArticles(publisher, teamName, pageIndex, pageSize))
      .distinct()
      .flatMapResult {
        mapArticlesWithTags(it, listOf(publisher))
      }

    override fun searchByIds(
      filterItems: List<String>,
      limit: Int
    ): Observable<Result<List<ArticleEntity>>> {

        // The id cupofnations is never sent to the stores or used for tagging, and toSet()
        // collapses repeats, so [a, a, cupofnations] becomes {a}.
        val values = filterItems
          .filter { it != "cupofnations" }
          .toSet()

        return articlesLocalDataStore
          .fetchFilteredArticles(values, limit)
          .concatWith(articlesRemoteDataStore.fetchFilteredArticles(values, limit))
          .distinct()
          .flatMapResult { list ->
            mapArticlesWithTags(list, values)
          }
    }

    private fun mapArticlesWithTags(
      list: List<ArticleEntity>,
      competitionIds: Collection<String>
    ): Observable<Result<List<ArticleEntity>>> {

        val mapArticles = ArticleCompetitionMapper(list, this)

        // The ids are spread into the vararg findEntities call, and ArticleCompetitionMapper runs
        // on each entity list that call emits.
        return favouritesRepository
          .findEntities(*competitionIds.toTypedArray())
          .map(mapArticles)
          .mapErrors(ffaErrorMapper)
    }

    private class ArticleCompetitionMapper(
      private val list: List<ArticleEntity>,
      private val repository: ArticlesRepository
    ) : (List<FootballEntity>) -> List<ArticleEntity> {

        override fun invoke(competitions: List<FootballEntity>): List<ArticleEntity> = list
          .map { article ->
            val tag: FootballEntity? = if (competitions.size > 1) {
                competitions.find { it.name == article.source }
            } else competitions.singleOrNull()

            article.copy(tag = repository.tagEntityMapper.toDisplayModel(tag))
          }
    }
}
