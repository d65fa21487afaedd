// Stands in for the app's API server (api.ApiService, base https://api.example/), which can't be
// had here: a small HTTP server on this machine that answers every ApiService endpoint from
// ApiDataSet, computing each answer from the request (look-ups by id; filters by competition,
// season, round, team, publisher and preferences; offset/limit and page paging).
// Start it, then point the app at `baseUrl` through the system property api.baseUrl.
package apistandin

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Serves each request from the fixed ApiDataSet. handle decodes the query string into a map, and
 * answer picks a reply from the trimmed path and its id segments, where each id is a letter such
 * as m, t, c, s or r followed by a number. Gson then writes the result with nulls kept. A missing
 * item, an unknown path, a wrong prefix or a number that does not parse ends in NotFound or
 * NumberFormatException, which gives status 404 with one fixed error body; every other reply is
 * 200. Offset paging defaults to 10 items from 0, and page paging to pages of 10 counted from 1.
 * baseUrl reads the bound port, so it holds only between start and stop.
 */
class ApiStandInServer(val data: ApiDataSet = ApiDataSet()) {
    private val gson = GsonBuilder().serializeNulls().create()
    private var server: HttpServer? = null

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(port: Int = 0): ApiStandInServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private class NotFound : RuntimeException()

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body: Any? = try {
            answer(exchange.requestURI.path.trim('/'), query)
        } catch (e: NotFound) {
            null
        } catch (e: NumberFormatException) {
            null
        }
        val bytes = (if (body == null) "{\"error\":\"not found\"}" else gson.toJson(body)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun <T> T?.found(): T = this ?: throw NotFound()

    private fun preferences(query: Map<String, String>) =
        query["preferences"].orEmpty().split(',').map { it.trim().lowercase() }.filter { it.isNotEmpty() }

    /** An item matches the preferences when one of its tags names a chosen team or competition. */
    private fun matches(tags: List<*>, prefs: List<String>) = prefs.isEmpty() || tags.any { (it as String).lowercase() in prefs }

    private fun matchTags(m: ApiDataSet.MatchDef) = listOf(m.comp.name, data.team(m.home)!!.name, data.team(m.away)!!.name)

    private fun <T> List<T>.page(offset: Int?, limit: Int?) = drop(offset ?: 0).take(limit ?: 10)

    private fun <T> List<T>.numberedPage(page: Int?) = drop(((page ?: 1) - 1).coerceAtLeast(0) * 10).take(10)

    private fun season(c: Long, s: Long) = data.comp(c)?.takeIf { it.seasonId == s }.found()

    private fun teamFixture(m: ApiDataSet.MatchDef) = mapOf("competition" to data.competitionJson(m.comp), "season" to data.seasonJson(m.comp),
        "round" to data.roundJson(m.comp, m.round), "match" to data.matchJson(m))

    private fun answer(path: String, q: Map<String, String>): Any? {
        val p = path.split('/')
        fun id(segment: String, prefix: Char) = segment.takeIf { it.startsWith(prefix) }?.drop(1)?.toLong().found()
        return when {
            path == "mobile/hub/config" -> data.hubConfigJson()
            path == "mobile/hub/home" -> home(preferences(q))
            path == "mobile/favourites/news" -> data.articles.filter { matches(it["tags"] as List<*>, preferences(q)) }.numberedPage(q["page"]?.toInt())
            path == "mobile/favourites/videos" -> data.videos.filter { matches(it["tags"] as List<*>, preferences(q)) }.numberedPage(q["page"]?.toInt())
            path == "mobile/favourites/matches" -> data.matches.filter { matches(matchTags(it), preferences(q)) }.map { teamFixture(it) }
            p.size == 3 && p[0] == "football" && p[1].startsWith('m') -> {
                val m = data.match(id(p[1], 'm')).found()
                when (p[2]) {
                    "details" -> data.matchJson(m)
                    "lineups" -> if (m.status == "PreMatch" || m.status == "Postponed") emptyList() else data.lineupJson(m)
                    "commentary" -> data.commentaryJson(m)
                    else -> throw NotFound()
                }
            }
            p.size == 3 && p[0] == "football" && p[1].startsWith('t') && p[2] == "fixture" -> {
                val teamId = id(p[1], 't')
                data.team(teamId).found()
                data.matches.filter { it.home == teamId || it.away == teamId }.map { teamFixture(it) }
            }
            p.size == 5 && p[0] == "football" && p[4] == "fixture" -> {
                val c = season(id(p[1], 'c'), id(p[2], 's'))
                val round = id(p[3], 'r').toInt()
                if (round !in 1..3) throw NotFound()
                mapOf("competition" to data.competitionJson(c), "season" to data.seasonJson(c), "round_info" to data.roundInfoJson(c),
                    "rounds" to data.matches.filter { it.comp == c && it.round == round }.map { data.matchJson(it) })
            }
            p.size == 4 && p[0] == "football" -> {
                val c = season(id(p[1], 'c'), id(p[2], 's'))
                when (p[3]) {
                    "summary" -> mapOf("competition" to data.competitionJson(c), "season" to data.seasonJson(c), "round_info" to data.roundInfoJson(c),
                        "rounds" to data.matches.filter { it.comp == c }.map { data.matchJson(it) })
                    "ladder" -> data.ladderJson(c)
                    "playerstats" -> data.playerStatsJson(c)
                    "stats" -> data.teamStatsJson(c)
                    "teams" -> c.teamIds.map { data.teamJson(null, it) }
                    else -> throw NotFound()
                }
            }
            p.size >= 3 && p[0] == "content" -> content(p[1], p.drop(2), q)
            else -> throw NotFound()
        }
    }

    private fun content(publisher: String, rest: List<String>, q: Map<String, String>): Any? {
        // "hub", the app's publisher when no hub config item fits the match, is every competition's content.
        val c = if (publisher == "hub") null else data.compOf(publisher).found()
        val own = { list: List<Map<String, Any?>> -> list.filter { c == null || it["source"] == c.publisher } }
        return when {
            rest == listOf("articles") -> own(data.articles).filter { a -> q["related_content"]?.let { it in (a["tags"] as List<*>) } ?: true }
                .page(q["offset"]?.toInt(), q["limit"]?.toInt())
            rest == listOf("videos") -> own(data.videos).filter { v -> q["related_content"]?.let { it in (v["tags"] as List<*>) } ?: true }
                .page(q["offset"]?.toInt(), q["limit"]?.toInt())
            rest.size == 2 && rest[0] == "article" -> own(data.articles).firstOrNull { it["node_id"] == rest[1].toLong() }.found()
            rest.size == 2 && rest[0] == "player" -> data.player(rest[1].toLong())?.takeIf { c == null || data.team(it.teamId)!!.compId == c.id }.found().let { data.profileJson(it) }
            rest.size == 2 && rest[0] == "squad" -> data.team(rest[1].toLong())?.takeIf { c == null || it.compId == c.id }.found().let { data.squadJson(data.comp(it.compId), it.id) }
            rest.size == 2 && rest[0] == "match" -> {
                val m = data.match(rest[1].toLong())?.takeIf { c == null || it.comp == c }.found()
                val tags = matchTags(m).drop(1)
                val related = own(data.articles).filter { a -> (a["tags"] as List<*>).any { it in tags } }
                mapOf("node_id" to m.id, "path" to "/match/${m.id}", "webview_url" to "https://news.example/match/${m.id}",
                    "match_report" to if (m.status == "FullTime") related.firstOrNull() else null,
                    "match_preview" to if (m.status == "PreMatch") related.firstOrNull() else null,
                    "related_news" to related, "related_videos" to own(data.videos).filter { v -> (v["tags"] as List<*>).any { it in tags } })
            }
            else -> throw NotFound()
        }
    }

    private fun home(prefs: List<String>): Map<String, Any?> {
        val chosen = data.competitions.filter { c -> prefs.isEmpty() && !c.national || c.name.lowercase() in prefs || c.teamIds.any { data.team(it)!!.name.lowercase() in prefs } }
        return mapOf(
            "upcoming_matches" to data.matches.filter { it.status == "PreMatch" && matches(matchTags(it), prefs) }.map { teamFixture(it) },
            "featured_news" to data.articles.sortedBy { it["created_date"] as String }.reversed().take(5),
            "featured_video" to data.videos.take(3),
            "personalised_news" to data.articles.filter { prefs.isNotEmpty() && matches(it["tags"] as List<*>, prefs) },
            "personalised_video" to data.videos.filter { prefs.isNotEmpty() && matches(it["tags"] as List<*>, prefs) },
            "condensed_standings" to chosen.map { c ->
                mapOf("competition" to data.competitionJson(c), "season" to data.seasonJson(c),
                    "standings" to mapOf("group" to mapOf("group_id" to "g-${c.id}", "name" to c.name), "team_standings" to data.standings(c)))
            },
            "featured_promo" to mapOf("items" to listOf(
                mapOf("title" to "Get tickets", "type" to "external", "params" to mapOf("id" to 1, "url" to "https://tickets.example"),
                    "image" to mapOf("url" to "https://img.example/promo1.jpg", "width" to 640, "height" to 200)),
                mapOf("title" to "Watch live", "type" to "screen", "params" to mapOf("id" to 2, "tab" to "videos", "heading" to "Videos"),
                    "image" to mapOf("url" to "https://img.example/promo2.jpg", "width" to 640, "height" to 200)),
                mapOf("title" to "About the league", "type" to "internal", "params" to mapOf("id" to 3, "url" to "https://about.example"),
                    "image" to mapOf("url" to "https://img.example/promo3.jpg", "width" to 640, "height" to 200))
            ))
        )
    }
}
