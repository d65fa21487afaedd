// Stands in for the app's API server (api.ApiService, base https://api.example/): the data set the
// stand-in server answers from. Two competitions with a season of three rounds, four teams each with
// five players, matches in every state the app tells apart; beside them, a men's and a women's
// international competition whose first teams are the hub's national teams; each competition's
// publisher has its articles and videos.
// Dates are relative to the moment the data set is built, so round 1 is past, round 2 is being
// played and round 3 is ahead.
package apistandin

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

typealias Json = Map<String, Any?>

class ApiDataSet(
    val now: DateTime = DateTime.now(DateTimeZone.UTC),
    /** The lowest app version code the hub config still supports. */
    val minimumAndroidVersion: Int = 1
) {

    class Comp(val id: Long, val seasonId: Long, val name: String, val short: String, val publisher: String, val teamIds: List<Long>, val national: Boolean = false)
    class TeamDef(val id: Long, val compId: Long, val name: String, val abbr: String)
    class PlayerDef(val id: Long, val teamId: Long, val first: String, val last: String, val jersey: Int, val position: String)
    class MatchDef(
        val id: Long, val comp: Comp, val round: Int, val home: Long, val away: Long, val status: String,
        val period: String?, val minute: Int?, val start: DateTime, val homeScore: Int, val awayScore: Int,
        val homePens: Int? = null, val awayPens: Int? = null, val startTbc: Int? = null
    )

    val competitions = listOf(
        Comp(214, 9001, "A-League Men", "ALM", "aleague", listOf(101, 102, 103, 104)),
        Comp(684, 9002, "A-League Women", "ALW", "wleague", listOf(201, 202, 203, 204)),
        Comp(1001, 9101, "Men's Internationals", "INT", "national", listOf(575, 502, 503, 504), national = true),
        Comp(1002, 9102, "Women's Internationals", "INW", "nationalw", listOf(6231, 602, 603, 604), national = true)
    )
    val teams = listOf(
        TeamDef(101, 214, "Harbour City", "HCY"), TeamDef(102, 214, "Western Rovers", "WRO"),
        TeamDef(103, 214, "Coast Mariners", "CMA"), TeamDef(104, 214, "Southern Victory", "SVI"),
        TeamDef(201, 684, "Harbour City Women", "HCW"), TeamDef(202, 684, "Western Rovers Women", "WRW"),
        TeamDef(203, 684, "Coast Mariners Women", "CMW"), TeamDef(204, 684, "Southern Victory Women", "SVW"),
        TeamDef(575, 1001, "Australia", "AUS"), TeamDef(502, 1001, "New Zealand", "NZL"),
        TeamDef(503, 1001, "Japan", "JPN"), TeamDef(504, 1001, "Canada", "CAN"),
        TeamDef(6231, 1002, "Australia Women", "AUW"), TeamDef(602, 1002, "New Zealand Women", "NZW"),
        TeamDef(603, 1002, "Japan Women", "JPW"), TeamDef(604, 1002, "Canada Women", "CAW")
    )
    /** The hub's national teams, under the ids the app knows them by (575, 6231): each international competition's first team. */
    val nationalTeams = competitions.filter { it.national }.map { team(it.teamIds.first())!! }
    private val positions = listOf("Goalkeeper", "Defender", "Defender", "Midfielder", "Forward")
    val players = teams.flatMap { team ->
        positions.mapIndexed { i, position ->
            PlayerDef(team.id * 100 + i + 1, team.id, "Player${i + 1}", team.abbr.lowercase().replaceFirstChar { it.uppercase() }, i + 1, position)
        }
    }

    /** Round 1 is over, round 2 is under way, round 3 is to come; the internationals have no live match.
     *  A-League Men's upcoming match has its date and time still to be confirmed (start_date_tbc 1). */
    val matches: List<MatchDef> = competitions.flatMap { comp ->
        val (t1, t2, t3, t4) = comp.teamIds
        val base = comp.id * 10
        if (comp.id == 214L) listOf(
            MatchDef(base + 1, comp, 1, t1, t2, "FullTime", "FullTime", 90, now.minusDays(7), 2, 1),
            MatchDef(base + 2, comp, 1, t3, t4, "FullTime", "FullTimePens", 120, now.minusDays(7), 1, 1, 4, 3),
            MatchDef(base + 3, comp, 2, t1, t3, "Live", "SecondHalf", 67, now.minusMinutes(70), 1, 0),
            MatchDef(base + 4, comp, 2, t2, t4, "Live", "HalfTime", 45, now.minusMinutes(50), 0, 1),
            MatchDef(base + 5, comp, 3, t1, t4, "PreMatch", null, null, now.plusDays(6), 0, 0, startTbc = 1),
            MatchDef(base + 6, comp, 3, t2, t3, "Postponed", null, null, now.plusDays(6), 0, 0)
        ) else if (comp.national) listOf(
            MatchDef(base + 1, comp, 1, t1, t2, "FullTime", "FullTime", 90, now.minusDays(9), 2, 0),
            MatchDef(base + 2, comp, 1, t3, t4, "FullTime", "FullTime", 90, now.minusDays(9), 1, 1),
            MatchDef(base + 3, comp, 2, t1, t3, "FullTime", "FullTime", 90, now.minusDays(2), 1, 2),
            MatchDef(base + 4, comp, 2, t2, t4, "PreMatch", null, null, now.plusDays(1), 0, 0),
            MatchDef(base + 5, comp, 3, t1, t4, "PreMatch", null, null, now.plusDays(8), 0, 0),
            MatchDef(base + 6, comp, 3, t2, t3, "PreMatch", null, null, now.plusDays(8), 0, 0)
        ) else listOf(
            MatchDef(base + 1, comp, 1, t1, t2, "FullTime", "FullTime", 90, now.minusDays(7), 0, 3),
            MatchDef(base + 2, comp, 1, t3, t4, "Abandoned", "SecondHalf", 60, now.minusDays(7), 1, 0),
            MatchDef(base + 3, comp, 2, t1, t3, "Live", "FirstHalf", 30, now.minusMinutes(30), 0, 0),
            MatchDef(base + 4, comp, 2, t2, t4, "FullTime", "FullTime", 90, now.minusHours(3), 2, 2),
            MatchDef(base + 5, comp, 3, t1, t4, "PreMatch", null, null, now.plusDays(5), 0, 0),
            MatchDef(base + 6, comp, 3, t2, t3, "PreMatch", null, null, now.plusDays(5), 0, 0)
        )
    }

    fun comp(id: Long) = competitions.firstOrNull { it.id == id }
    /** The competition a content path's publisher names: its tag, or its hub config item's name (long_name), as the app sends it;
     *  a national team's item names the team, whose competition it is. */
    fun compOf(publisher: String) = competitions.firstOrNull { c ->
        c.publisher == publisher || c.name == publisher || nationalTeams.any { it.name == publisher && it.compId == c.id } }
    fun team(id: Long) = teams.firstOrNull { it.id == id }
    fun player(id: Long) = players.firstOrNull { it.id == id }
    fun match(id: Long) = matches.firstOrNull { it.id == id }
    fun squad(teamId: Long) = players.filter { it.teamId == teamId }

    private fun iso(date: DateTime) = date.toString()

    fun competitionJson(c: Comp): Json = mapOf("id" to c.id, "uuid" to "comp-${c.id}", "name" to c.name, "short_name" to c.short, "active_season" to c.seasonId)
    fun seasonJson(c: Comp): Json = mapOf("id" to c.seasonId, "uuid" to "season-${c.seasonId}", "name" to "Season ${now.year}", "short_name" to "${now.year}")
    fun roundJson(c: Comp, number: Int): Json {
        val start = matches.filter { it.comp == c && it.round == number }.minOf { it.start }
        return mapOf("number" to number, "name" to "Round $number", "abbr" to "R$number", "start_date" to iso(start.withTimeAtStartOfDay()), "end_date" to iso(start.plusDays(2)))
    }
    fun roundInfoJson(c: Comp): Json = mapOf("num_rounds" to 3, "active_round" to roundJson(c, 2), "rounds" to (1..3).map { roundJson(c, it) })

    fun playerName(p: PlayerDef) = "${p.first} ${p.last}"

    /** A match's events, computed from its score: who scored, when, and the cards and changes around them. */
    private fun goals(m: MatchDef, teamId: Long, count: Int): List<Json> = (0 until count).map { i ->
        val minute = 10 + 23 * i + (teamId % 7).toInt()
        mapOf("player_id" to teamId * 100 + 5 - (i % 2), "period" to if (minute <= 45) "FirstHalf" else "SecondHalf",
            "type" to if (i == 1) "penalty" else "goal", "min" to minute, "event_time" to "%02d:00".format(minute))
    }

    private fun started(m: MatchDef) = m.status in setOf("Live", "FullTime", "Abandoned")

    fun teamJson(m: MatchDef?, teamId: Long, withEvents: Boolean = true): Json {
        val t = team(teamId)!!
        val home = m?.home == teamId
        val base = mapOf("id" to t.id, "uuid" to "team-${t.id}", "name" to t.name, "abbr" to t.abbr, "nickname" to t.name.substringAfter(' '), "country" to "Australia")
        if (m == null || !withEvents || !started(m)) return base
        val score = if (home) m.homeScore else m.awayScore
        val shown = minOf(m.minute ?: 0, 90)
        return base + mapOf(
            "score" to score,
            "shootout_score" to if (home) m.homePens else m.awayPens,
            "goals" to goals(m, teamId, score),
            "bookings" to if (shown >= 30) listOf(mapOf("player_id" to teamId * 100 + 2, "card" to "yellow", "type" to "yellow", "period" to "FirstHalf", "min" to 30)) else emptyList(),
            "substitutions" to if (shown >= 60) listOf(mapOf("out_player_id" to teamId * 100 + 4, "in_player_id" to teamId * 100 + 3, "period" to "2", "reason" to "Tactical", "min" to 60)) else emptyList(),
            "missed_penalties" to emptyList<Json>(),
            "shootouts" to if (m.homePens != null) (0 until 3).map { i -> mapOf("player_id" to teamId * 100 + 3 + i % 3, "outcome" to if (i == 2 && !home) "saved" else "scored", "min" to 120) } else emptyList(),
            "stats" to mapOf("goals" to score.toFloat(), "possession_percentage" to if (home) 55f else 45f, "shots" to (score * 3 + 4).toFloat(), "corners" to 5f, "yellow_cards" to 1f),
            "players" to lineupJson(m).filter { it["team_id"] == teamId }
        )
    }

    fun matchJson(m: MatchDef): Json {
        val c = m.comp
        val started = started(m)
        val info = if (!started) null else mapOf(
            "period" to m.period, "time" to m.minute,
            "winner_id" to if (m.status != "FullTime") null else if (m.homeScore + (m.homePens ?: 0) > m.awayScore + (m.awayPens ?: 0)) m.home else m.away,
            "home_team" to mapOf("score" to m.homeScore, "shootout_score" to m.homePens),
            "away_team" to mapOf("score" to m.awayScore, "shootout_score" to m.awayPens),
            "attendance" to 12000 + m.id % 1000,
            "first_half_start" to iso(m.start), "first_half_stop" to iso(m.start.plusMinutes(47)),
            "second_half_start" to if ((m.minute ?: 0) > 45 && m.period != "HalfTime") iso(m.start.plusMinutes(62)) else null,
            "second_half_stop" to if (m.status == "FullTime") iso(m.start.plusMinutes(110)) else null,
            "second_half_extra_stop" to if (m.homePens != null) iso(m.start.plusMinutes(145)) else null,
            "officials" to listOf(
                mapOf("id" to 900 + m.id % 10, "first_name" to "Alex", "last_name" to "Referee", "type" to "main"),
                mapOf("id" to 910 + m.id % 10, "first_name" to "Sam", "last_name" to "Line", "type" to "lineman 1"),
                mapOf("id" to 920 + m.id % 10, "first_name" to "Jo", "last_name" to "Video", "type" to "video assistant referee")
            )
        )
        return mapOf(
            "id" to m.id, "uuid" to "match-${m.id}", "round_number" to m.round,
            "title" to "${team(m.home)!!.name} v ${team(m.away)!!.name}", "status" to m.status,
            "start_date" to iso(m.start), "end_date" to if (m.status == "FullTime") iso(m.start.plusHours(2)) else null,
            "start_date_tbc" to m.startTbc, "coverage_level" to 3,
            "venue" to mapOf("id" to 300 + m.home, "uuid" to "venue-${m.home}", "name" to "${team(m.home)!!.name} Stadium", "shortname" to team(m.home)!!.abbr, "city" to "Sydney"),
            "home_team" to teamJson(m, m.home), "away_team" to teamJson(m, m.away),
            "buy_tickets" to "https://tickets.example/${m.id}",
            "broadcasters" to listOf(
                mapOf("name" to "Telstra Live", "type" to "tv", "stream_name" to "stream-${m.id}", "streams" to listOf(mapOf("url" to "https://streams.example/${m.id}.m3u8", "type" to "hls"))),
                mapOf("name" to "Match Radio", "type" to "radio", "logo" to "https://cdn.example/broadcasters/match-radio.png", "stream_name" to "radio-${m.id}", "streams" to listOf(mapOf("url" to "https://radio.example/${m.id}.mp3", "type" to "mp3")))
            ),
            "match_info" to info, "round_info" to roundInfoJson(c), "round_name" to "Round ${m.round}", "round_abbr" to "R${m.round}",
            "season" to seasonJson(c), "competition" to competitionJson(c), "round" to roundJson(c, m.round),
            "restricted_match_centre" to 0,
            "match_centre" to listOf("commentary_manual", "commentary_auto", "match_summary", "timeline", "attacking_thirds", "heatmap", "average_positions",
                "player_stats", "team_stats", "team_lineups", "starting_formations", "head_to_head", "form_guide").associateWith { started },
            "match_replay_videoID" to if (m.status == "FullTime") "replay-${m.id}" else null,
            "odds" to if (m.status == "PreMatch") mapOf("home_team" to "1.90", "away_team" to "3.50") else null
        )
    }

    fun lineupJson(m: MatchDef): List<Json> = listOf(m.home, m.away).flatMap { teamId ->
        squad(teamId).mapIndexed { i, p ->
            val goals = goals(m, teamId, if (teamId == m.home) m.homeScore else m.awayScore).count { it["player_id"] == p.id }
            mapOf("player_id" to p.id, "team_id" to teamId, "uuid" to "player-${p.id}", "name" to playerName(p), "first_name" to p.first, "last_name" to p.last,
                "jersey_num" to p.jersey, "position" to p.position, "starting_lineup" to if (i < 4) 1 else 0, "mins" to if (i < 4) (m.minute ?: 0) else 0,
                "goals" to goals, "assists" to 0, "yellow_cards" to if (i == 1) 1 else 0, "red_cards" to 0, "total_shots" to goals + 1, "shots_on_target" to goals,
                "touches" to 30 + i, "total_pass" to 20 + i, "passing_accuracy" to 80f, "saves" to if (i == 0) 3 else 0)
        }
    }

    /** Commentary that follows the match as far as it has gone. */
    fun commentaryJson(m: MatchDef): Json {
        val events = mutableListOf(Triple(0, "kick off", "The match is under way."))
        goals(m, m.home, m.homeScore).plus(goals(m, m.away, m.awayScore)).forEach {
            events += Triple(it["min"] as Int, "goal", "Goal for ${team((it["player_id"] as Long) / 100)!!.name}!")
        }
        if ((m.minute ?: 0) >= 30) events += Triple(30, "yellow card", "A yellow card is shown.")
        if ((m.minute ?: 0) >= 45) events += Triple(45, "half time", "Half time.")
        if ((m.minute ?: 0) >= 60) events += Triple(60, "substitution", "A change for both sides.")
        if (m.status == "FullTime") events += Triple(90, "full time", "Full time.")
        val auto = events.filter { it.first <= (m.minute ?: -1) }.sortedBy { it.first }.mapIndexed { i, (minute, type, text) ->
            mapOf("id" to m.id * 100 + i, "comment" to text, "period" to if (minute <= 45) 1 else 2, "minute" to minute, "time" to "%02d:00".format(minute), "type" to type)
        }
        val manual = if (auto.isEmpty()) emptyList() else listOf(mapOf("id" to m.id * 100 + 99, "comment" to "What a contest this is.", "period" to 1, "minute" to 20, "time" to "20:00", "type" to "comment"))
        return mapOf("auto" to auto, "manual" to manual)
    }

    /** The ladder, computed from every finished match of the season. */
    fun standings(c: Comp): List<Json> {
        class Row(val teamId: Long) { var p = 0; var w = 0; var d = 0; var l = 0; var gf = 0; var ga = 0; val form = mutableListOf<String>() }
        val rows = c.teamIds.associateWith { Row(it) }
        matches.filter { it.comp == c && it.status == "FullTime" }.forEach { m ->
            listOf(Triple(m.home, m.homeScore, m.awayScore), Triple(m.away, m.awayScore, m.homeScore)).forEach { (id, f, a) ->
                rows.getValue(id).apply {
                    p++; gf += f; ga += a
                    when { f > a -> { w++; form += "win" }; f < a -> { l++; form += "loss" }; else -> { d++; form += "draw" } }
                }
            }
        }
        val sorted = rows.values.sortedWith(compareByDescending<Row> { it.w * 3 + it.d }.thenByDescending { it.gf - it.ga }.thenByDescending { it.gf })
        return sorted.mapIndexed { i, r ->
            mapOf("team" to teamJson(null, r.teamId), "summary" to mapOf("position" to i + 1, "change" to if (i % 2 == 0) "up" else "down", "played" to r.p, "won" to r.w,
                "drawn" to r.d, "lost" to r.l, "goals_for" to r.gf, "goals_against" to r.ga, "goals_difference" to r.gf - r.ga, "points" to r.w * 3 + r.d,
                "recent_results" to r.form, "odds" to "%.2f".format(2.0 + i)))
        }
    }

    fun ladderJson(c: Comp): Json = mapOf("competition" to competitionJson(c), "season" to seasonJson(c),
        "standings" to listOf(mapOf("group" to mapOf("group_id" to "g-${c.id}", "name" to c.name), "team_standings" to standings(c))))

    fun playerStatsJson(c: Comp): Json = mapOf("competition" to competitionJson(c), "season" to seasonJson(c),
        "player_stats" to players.filter { team(it.teamId)!!.compId == c.id }.map { p ->
            val goals = matches.filter { it.comp == c && started(it) && (it.home == p.teamId || it.away == p.teamId) }
                .sumOf { m -> goals(m, p.teamId, if (m.home == p.teamId) m.homeScore else m.awayScore).count { it["player_id"] == p.id } }
            mapOf("player" to mapOf("id" to p.id, "uuid" to "player-${p.id}", "name" to playerName(p), "headshot" to "https://cdn.example/players/${p.id}.png"),
                "team" to mapOf("id" to p.teamId, "uuid" to "team-${p.teamId}", "name" to team(p.teamId)!!.name, "logo" to "https://cdn.example/team-logos/150/${p.teamId}.png"),
                "stats" to mapOf("appearances" to 2, "goals" to goals, "goal_assists" to 0, "total_shots" to goals + 2, "key_passes_attempt_assists" to 1,
                    "successful_crosses_open_play" to 1, "total_passes" to 40, "saves_made" to if (p.position == "Goalkeeper") 5 else 0, "yellow_cards" to if (p.jersey == 2) 1 else 0, "total_red_cards" to 0))
        }.sortedByDescending { (it["stats"] as Json)["goals"] as Int })

    fun teamStatsJson(c: Comp): Json = mapOf("competition" to competitionJson(c), "season" to seasonJson(c),
        "stats" to standings(c).map { row ->
            val summary = row["summary"] as Json
            mapOf("team_id" to (row["team"] as Json)["id"], "goals" to summary["goals_for"], "goal_conversion" to 12.5f, "goals_conceded" to summary["goals_against"],
                "total_shots" to (summary["goals_for"] as Int) * 3 + 6, "clean_sheets" to 0, "passing_accuracy" to 78.5f, "total_passes" to 800, "total_fouls_conceded" to 20,
                "yellow_cards" to 2, "total_red_cards" to 0)
        })

    fun squadJson(c: Comp?, teamId: Long): Json = mapOf("team" to teamJson(null, teamId), "competition" to c?.let { competitionJson(it) }, "season" to c?.let { seasonJson(it) },
        "players" to squad(teamId).map { p ->
            mapOf("id" to p.id, "uuid" to "player-${p.id}", "team_id" to "$teamId", "name" to playerName(p), "first_name" to p.first, "last_name" to p.last, "weight" to 75, "height" to 180,
                "jersey_num" to p.jersey, "position" to p.position, "birth_date" to "1998-0${p.jersey}-15", "birth_place" to "Sydney")
        })

    fun profileJson(p: PlayerDef): Json = mapOf("id" to p.id, "name" to playerName(p), "first_name" to p.first, "last_name" to p.last, "weight" to 75, "height" to 180,
        "jersey_num" to p.jersey, "position" to p.position, "dob" to "1998-0${p.jersey}-15", "birth_place" to "Sydney",
        "player_image" to "https://cdn.example/players/${p.id}.png", "biography" to "${playerName(p)} plays for ${team(p.teamId)!!.name}.", "nationality" to "Australia")

    private fun image(url: String): Json = mapOf("url" to url, "width" to 640, "height" to 360, "caption" to "Image")

    /** Each publisher's articles, newest first; every other one is about one of its teams, the fourth is exclusive. */
    val articles: List<Json> = competitions.flatMap { c ->
        (1..8).map { i ->
            val team = team(c.teamIds[i % 4])!!
            val tags = listOfNotNull(c.name, if (i % 2 == 0) team.name else null, if (i == 4) "exclusive" else null)
            mapOf("uuid" to "article-${c.publisher}-$i", "node_id" to c.id * 1000 + i, "webview_url" to "https://news.example/${c.publisher}/$i",
                "title" to "${c.short} story $i", "byline" to "Staff writer", "main_media_type" to if (i == 3) "video" else if (i == 5) "gallery" else "news",
                "created_date" to now.minusHours(i).toString(), "teaser" to "Teaser $i", "body" to "<p>Story $i of ${c.name}.</p>",
                "thumbnail" to image("https://img.example/${c.publisher}/$i.jpg"), "image" to image("https://img.example/${c.publisher}/$i-big.jpg"),
                "gallery" to if (i == 5) listOf(image("https://img.example/g1.jpg"), image("https://img.example/g2.jpg")) else emptyList(),
                "tags" to tags, "source" to c.publisher)
        }
    }

    val videos: List<Json> = competitions.flatMap { c ->
        (1..8).map { i ->
            val team = team(c.teamIds[i % 4])!!
            mapOf("uuid" to "video-${c.publisher}-$i", "video_id" to c.id * 1000 + 500 + i, "name" to "${c.short} highlights $i", "long_description" to "Highlights $i",
                "created_date" to now.minusHours(i).toString(), "duration" to 90_000L + i, "thumbnail" to image("https://img.example/v/${c.publisher}/$i.jpg"),
                "tags" to listOfNotNull(c.name, if (i % 2 == 0) team.name else null, if (i == 2) "exclusive" else null), "source" to c.publisher)
        }
    }

    fun hubConfigJson(): Json = mapOf(
        "name" to "Football Hub",
        "version_info" to mapOf("android" to mapOf("current_version" to "100", "minimum_version" to "$minimumAndroidVersion", "store_url" to "https://store.example/app")),
        "navigation" to listOf(
            mapOf("type" to "screen", "title" to "Ladder", "params" to mapOf("screen" to "ladder", "tab" to "stats")),
            mapOf("type" to "external", "title" to "Tickets", "params" to mapOf("url" to "https://tickets.example")),
            mapOf("type" to "internal", "title" to "About", "params" to mapOf("url" to "https://about.example", "heading" to "About"))
        ),
        "hub_configuration" to competitions.filter { !it.national }.map { c ->
            mapOf("type" to "competition", "competition_id" to "${c.id}", "active_season" to "${c.seasonId}", "short_name" to c.short, "long_name" to c.name,
                "brightcove_account" to "acc-${c.publisher}", "tag" to c.publisher, "color" to if (c.id == 214L) "#FF6600" else "#6A1B9A",
                "small" to mapOf("url" to "https://cdn.example/badges/${c.id}.png", "width" to 64, "height" to 64))
        } + nationalTeams.map { t ->
            val c = comp(t.compId)!!
            mapOf("type" to "team", "team_id" to "${t.id}", "competition_id" to "${c.id}", "active_season" to "${c.seasonId}", "short_name" to t.abbr, "long_name" to t.name,
                "tag" to c.publisher, "color" to "#1565C0", "small" to mapOf("url" to "https://cdn.example/team-logos/150/${t.id}.png"))
        },
        "squads" to teams.map { mapOf("label" to it.name, "season_id" to "${comp(it.compId)!!.seasonId}", "competition_id" to "${it.compId}", "team_id" to "${it.id}") },
        "snapshot_ladders" to competitions.filter { !it.national }.map { mapOf("label" to it.name, "season" to "${it.seasonId}", "competition" to "${it.id}") } +
            nationalTeams.map { mapOf("label" to it.name, "season" to "${comp(it.compId)!!.seasonId}", "competition" to "${it.compId}", "team" to "${it.id}") },
        "mfl_general_settings" to mapOf("mfl_one_place_control" to mapOf("disable_all_one_place_call" to false, "disable_opt_only" to false)),
        "betting_integration" to mapOf("disclaimer_text" to "Gamble responsibly.", "odds_display" to true,
            "image" to mapOf("url" to "https://cdn.example/odds.png", "width" to 120, "height" to 40), "target_url" to "https://odds.example",
            "competition_season" to listOf(mapOf("competition" to 214, "season" to 9001)))
    )
}
