package api

import ek.f_2
import ek.s_2
import ek.t_2
import og.x_2
import okio.e_2

/**
 * Paths are relative to the client's base URL. Every call returns x_2<e_2>, the type
 * BufferedSourceConverterFactory converts.
 */
interface ApiService {
	@f_2("content/{publisher}/match/{matchId}")
	fun getMatch(@s_2("matchId") matchId: Long, @s_2("publisher") publisher: String): x_2<e_2>

	/**
	 * Ids follow a letter prefix in the path: competition 5, season 2, round 3 gives
	 * football/c5/s2/r3/fixture.
	 */
	@f_2("football/c{competitionId}/s{seasonId}/r{roundNumber}/fixture")
	fun getFixture(
		@s_2("competitionId") competitionId: Long,
		@s_2("seasonId") seasonId: Long,
		@s_2("roundNumber") roundNumber: Long
	): x_2<e_2>

	@f_2("mobile/hub/config")
	fun getHubConfig(): x_2<e_2>

	@f_2("football/c{competitionId}/s{seasonId}/ladder")
	fun getLadder(@s_2("competitionId") competitionId: Long, @s_2("seasonId") seasonId: Long): x_2<e_2>

	@f_2("football/m{matchId}/commentary")
	fun getCommentary(@s_2("matchId") matchId: Long): x_2<e_2>

	@f_2("football/c{competitionId}/s{seasonId}/summary")
	fun getSummary(@s_2("competitionId") competitionId: Long, @s_2("seasonId") seasonId: Long): x_2<e_2>

	@f_2("football/m{matchId}/lineups")
	fun getLineups(@s_2("matchId") matchId: Long): x_2<e_2>

	@f_2("football/m{matchId}/details")
	fun getMatchDetails(@s_2("matchId") matchId: Long): x_2<e_2>

	@f_2("content/{publisher}/article/{articleId}")
	fun getArticle(@s_2("publisher") publisher: String, @s_2("articleId") articleId: Long): x_2<e_2>

	/**
	 * Unlike the other preferences queries, this one is not marked encoded = true.
	 */
	@f_2("mobile/favourites/matches")
	fun getFavouriteMatches(@t_2("preferences") preferences: String): x_2<e_2>

	@f_2("football/t{teamId}/fixture")
	fun getTeamFixture(@s_2("teamId") teamId: Long): x_2<e_2>

	@f_2("football/c{competitionId}/s{seasonId}/playerstats")
	fun getPlayerStats(@s_2("competitionId") competitionId: Long, @s_2("seasonId") seasonId: Long): x_2<e_2>

	@f_2("mobile/favourites/videos")
	fun getFavouriteVideos(
		@t_2(encoded = true, value = "preferences") preferences: String,
		@t_2("page") page: Int
	): x_2<e_2>

	@f_2("content/{provider}/videos")
	fun getProviderVideos(
		@s_2("provider") provider: String,
		@t_2("offset") offset: Int?,
		@t_2("limit") limit: Int?
	): x_2<e_2>

	@f_2("content/{provider}/player/{playerId}")
	fun getPlayer(@s_2("provider") provider: String, @s_2("playerId") playerId: Long): x_2<e_2>

	@f_2("mobile/hub/home")
	fun getHubHome(@t_2(encoded = true, value = "preferences") preferences: String): x_2<e_2>

	/**
	 * Shares its path with getArticles and differs only by the related_content query.
	 */
	@f_2("content/{provider}/articles")
	fun getRelatedArticles(
		@s_2("provider") provider: String, @t_2("related_content") relatedContent: String,
		@t_2("offset") offset: Int?, @t_2("limit") limit: Int?
	): x_2<e_2>

	@f_2("content/{provider}/articles")
	fun getArticles(
		@s_2("provider") provider: String,
		@t_2("offset") offset: Int?,
		@t_2("limit") limit: Int?
	): x_2<e_2>

	@f_2("football/c{competitionId}/s{seasonId}/stats")
	fun getStats(@s_2("competitionId") competitionId: Long, @s_2("seasonId") seasonId: Long): x_2<e_2>

	/**
	 * teamId is a String here, while every other id in this interface is a Long.
	 */
	@f_2("content/{provider}/squad/{teamId}")
	fun getSquad(@s_2("provider") provider: String, @s_2("teamId") teamId: String): x_2<e_2>

	/**
	 * Shares its path with getProviderVideos; here offset is required rather than nullable.
	 */
	@f_2("content/{provider}/videos")
	fun getRelatedVideos(
		@s_2("provider") provider: String, @t_2("related_content") relatedContent: String,
		@t_2("offset") offset: Int, @t_2("limit") limit: Int?
	): x_2<e_2>

	@f_2("football/c{competitionId}/s{seasonId}/teams")
	fun getTeams(@s_2("competitionId") competitionId: Long, @s_2("seasonId") seasonId: Long): x_2<e_2>

	@f_2("mobile/favourites/news")
	fun getFavouriteNews(
		@t_2(encoded = true, value = "preferences") preferences: String,
		@t_2("page") page: Int
	): x_2<e_2>
}
