/*
 * Declares the Retrofit GET endpoints for match, fixture, ladder, commentary, lineup, article,
 * video, player, squad and favourites data. Each method only builds a request from its path and
 * query parameters, and the response is left unparsed as a byte source for the caller to read.
 * Nothing is sent until the returned Single is subscribed.
 */
package api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single
import okio.BufferedSource

/**
 * Paths are relative to the client's base URL. Every call returns Single<BufferedSource>, the type
 * BufferedSourceConverterFactory converts.
 */
interface ApiService {
	/**
	 * The path parameters are listed in the opposite order from the URL; Retrofit matches them by
	 * name, so getMatch(42, "x") requests content/x/match/42.
	 */
	@GET("content/{publisher}/match/{matchId}")
	fun getMatch(@Path("matchId") matchId: Long, @Path("publisher") publisher: String): Single<BufferedSource>

	/**
	 * Each id follows a fixed letter in its segment, so competition 5, season 12 and round 3 give
	 * football/c5/s12/r3/fixture; the ladder, summary, stats, player stats and teams calls use the
	 * same c and s pattern.
	 */
	@GET("football/c{competitionId}/s{seasonId}/r{roundNumber}/fixture")
	fun getFixture(
		@Path("competitionId") competitionId: Long,
		@Path("seasonId") seasonId: Long,
		@Path("roundNumber") roundNumber: Long
	): Single<BufferedSource>

	@GET("mobile/hub/config")
	fun getHubConfig(): Single<BufferedSource>

	@GET("football/c{competitionId}/s{seasonId}/ladder")
	fun getLadder(@Path("competitionId") competitionId: Long, @Path("seasonId") seasonId: Long): Single<BufferedSource>

	@GET("football/m{matchId}/commentary")
	fun getCommentary(@Path("matchId") matchId: Long): Single<BufferedSource>

	@GET("football/c{competitionId}/s{seasonId}/summary")
	fun getSummary(@Path("competitionId") competitionId: Long, @Path("seasonId") seasonId: Long): Single<BufferedSource>

	@GET("football/m{matchId}/lineups")
	fun getLineups(@Path("matchId") matchId: Long): Single<BufferedSource>

	@GET("football/m{matchId}/details")
	fun getMatchDetails(@Path("matchId") matchId: Long): Single<BufferedSource>

	@GET("content/{publisher}/article/{articleId}")
	fun getArticle(@Path("publisher") publisher: String, @Path("articleId") articleId: Long): Single<BufferedSource>

	/**
	 * Retrofit percent-encodes preferences here, unlike the encoded=true preferences of the hub
	 * home, favourite videos and favourite news calls, where the caller must pass an already
	 * encoded value.
	 */
	@GET("mobile/favourites/matches")
	fun getFavouriteMatches(@Query("preferences") preferences: String): Single<BufferedSource>

	@GET("football/t{teamId}/fixture")
	fun getTeamFixture(@Path("teamId") teamId: Long): Single<BufferedSource>

	@GET("football/c{competitionId}/s{seasonId}/playerstats")
	fun getPlayerStats(@Path("competitionId") competitionId: Long, @Path("seasonId") seasonId: Long): Single<BufferedSource>

	@GET("mobile/favourites/videos")
	fun getFavouriteVideos(
		@Query(encoded = true, value = "preferences") preferences: String,
		@Query("page") page: Int
	): Single<BufferedSource>

	/**
	 * A null offset or limit is left out of the query string, so the request carries only the
	 * values given.
	 */
	@GET("content/{provider}/videos")
	fun getProviderVideos(
		@Path("provider") provider: String,
		@Query("offset") offset: Int?,
		@Query("limit") limit: Int?
	): Single<BufferedSource>

	@GET("content/{provider}/player/{playerId}")
	fun getPlayer(@Path("provider") provider: String, @Path("playerId") playerId: Long): Single<BufferedSource>

	@GET("mobile/hub/home")
	fun getHubHome(@Query(encoded = true, value = "preferences") preferences: String): Single<BufferedSource>

	/**
	 * Shares its path with getArticles; only the related_content query tells the two requests
	 * apart.
	 */
	@GET("content/{provider}/articles")
	fun getRelatedArticles(
		@Path("provider") provider: String, @Query("related_content") relatedContent: String,
		@Query("offset") offset: Int?, @Query("limit") limit: Int?
	): Single<BufferedSource>

	@GET("content/{provider}/articles")
	fun getArticles(
		@Path("provider") provider: String,
		@Query("offset") offset: Int?,
		@Query("limit") limit: Int?
	): Single<BufferedSource>

	@GET("football/c{competitionId}/s{seasonId}/stats")
	fun getStats(@Path("competitionId") competitionId: Long, @Path("seasonId") seasonId: Long): Single<BufferedSource>

	/**
	 * Unlike the numeric ids elsewhere, teamId is a string and is percent-encoded into the path.
	 */
	@GET("content/{provider}/squad/{teamId}")
	fun getSquad(@Path("provider") provider: String, @Path("teamId") teamId: String): Single<BufferedSource>

	/**
	 * Offset is required here, while a null limit is still dropped from the query.
	 */
	@GET("content/{provider}/videos")
	fun getRelatedVideos(
		@Path("provider") provider: String, @Query("related_content") relatedContent: String,
		@Query("offset") offset: Int, @Query("limit") limit: Int?
	): Single<BufferedSource>

	@GET("football/c{competitionId}/s{seasonId}/teams")
	fun getTeams(@Path("competitionId") competitionId: Long, @Path("seasonId") seasonId: Long): Single<BufferedSource>

	@GET("mobile/favourites/news")
	fun getFavouriteNews(
		@Query(encoded = true, value = "preferences") preferences: String,
		@Query("page") page: Int
	): Single<BufferedSource>
}
