/*
 * Turns API match data into one of the `Fixture` subtypes. The five public entry points (single
 * match, team fixture, competition result, upcoming matches, team fixture list) each pull the
 * match, competition, round and season out of their own wrapper and pass them to `buildFixture`.
 * `buildFixture` first derives every shared piece through the injected mappers, whatever the
 * status. It then picks the subtype from the match status string and passes only the pieces that
 * subtype takes. Nothing is stored between calls, but the result can depend on the current clock:
 * a pre-match fixture close to kick-off, or any match without a start date, is judged against the
 * time of the call.
 */
package app.mapper

import javax.inject.Inject

import androidx.annotation.VisibleForTesting
import app.match.Fixture
import app.match.MatchResult
import app.match.MatchScore
import app.match.TimeFormat
import app.result2.Maybe
import au.com.norvilio.data.models.Competition
import au.com.norvilio.data.models.CompetitionFixtureResult
import au.com.norvilio.data.models.Match
import au.com.norvilio.data.models.MatchFull
import au.com.norvilio.data.models.Round
import au.com.norvilio.data.models.Season
import au.com.norvilio.data.models.TeamFixture
import org.joda.time.DateTime

/**
 * Maps API match models to [Fixture], picking the fixture type from the match status.
 */
class FixtureMapper @Inject constructor(
    private val teamEntityMapper: TeamEntityMapper,
    private val venueEntityMapper: VenueMapper,
    private val competitionEntityMapper: CompetitionMapper,
    private val seasonEntityMapper: SeasonEntityMapper,
    private val dateTimeMapper: DateTimeMapper,
    private val colourPairMapper: TeamColorMapper,
    private val matchClockMapper: MatchInfoMapper,
    private val broadcastersEntityMapper: BroadcasterMapper,
    private val liveStreamEntityMapper: MatchStateMapper,
    private val timeLineEventEntityListMapper: MatchEventMapper2,
    private val matchStatsEntityMapper: MatchStatsMapper,
    private val matchCentreEntityMapper: MatchCentreMapper,
    private val matchTrackingValueMapper: MatchShareFormatter,
    private val publisherMapper: MatchHubResolver,
    private val oddsEntityMapper: OddsMapper,
    private val officialEntityMapper: OfficialMapper,
    private val matchRestrictionEntityMapper: MatchCentreModeMapper,
) {
    /**
     * Any argument may be null. A null `match` has a null status, so it falls to the last branch
     * and yields an `Upcoming` with id 0, start time now, zero attendance and an empty title.
     * Stats, events and odds are built for every match even though only some subtypes use them.
     */
    @VisibleForTesting
    fun buildFixture(
        match: Match?,
        competition: Competition?,
        round: Round?,
        season: Season?,
    ): Fixture {
        // 0L stands in for the id whenever `match` or its id is null.
        val matchId = match?.id ?: 0L
        // DateTime.now() is used when the match has no startDate.
        val startDate = match?.startDate?.let { dateTimeMapper.parse(it) } ?: DateTime.now()
        // Attendance is read from `matchInfo` and falls back to 0 when either level is missing.
        val attendance = match?.matchInfo?.attendance ?: 0L
        val buyTickets = match?.buyTickets ?: ""
        // The competition entity is used again below for the colour lookup (short name) and for
        // the title (name).
        val competitionEntity = competitionEntityMapper.map(competition)
        // Home and away teams go through the same mapper; their player stats are combined below
        // for event mapping.
        val homeTeamEntity = teamEntityMapper.mapResult(Maybe(match?.homeTeam)).value
        val awayTeamEntity = teamEntityMapper.mapResult(Maybe(match?.awayTeam)).value
        val stats = matchStatsEntityMapper.map(match)
        val tracking = matchTrackingValueMapper.buildShareJson(match, competition, round, season)
        val venueEntity = venueEntityMapper.mapResult(Maybe(match?.venue)).value
        val seasonEntity = seasonEntityMapper.map(season)
        val broadcasters = broadcastersEntityMapper.mapResultList(Maybe(match?.broadcasters)).value

        // The colour is looked up by the competition's short name, with an empty string when there
        // is no competition entity. Only the second value of the returned pair is kept.
        val colourPair = colourPairMapper.findColorFor(competitionEntity?.shortName.orEmpty()).second

        val hubId = publisherMapper.findHub(match, competition)

        // The match's own abbreviation wins whenever it is non-null, even if it is empty. The
        // round's abbreviation is used only when the match has none, and the result is never null.
        val roundAbbr = match?.roundAbbr ?: round?.abbr.orEmpty()

        val matchCentreEntity = matchCentreEntityMapper.mapNullable(match?.matchCentre)

        val odds = oddsEntityMapper.toOdds(match?.odds)

        // A missing flag or any value other than 1, 2 or 3 gives a null format. Only the
        // `Upcoming` built in the "PreMatch" branch receives this value.
        val timeFormat = when (match?.startDateTbc?.toInt()) {
            1 -> TimeFormat.DATE_TIME
            2 -> TimeFormat.DATE
            3 -> TimeFormat.TIME
            else -> null
        }

        val homeTeamName = match?.homeTeam?.name
        val awayTeamName = match?.awayTeam?.name
        val competitionName = competitionEntity?.name

        // The title needs all three names to be non-empty. For example, a competition "League"
        // with teams "Reds" and "Blues" gives "League:Reds vs Blues", with no space after the
        // colon. Otherwise the title is an empty string.
        val title = if (!competitionName.isNullOrEmpty() &&
            !homeTeamName.isNullOrEmpty() &&
            !awayTeamName.isNullOrEmpty()
        ) {
            "$competitionName:$homeTeamName vs $awayTeamName"
        } else {
            ""
        }

        // Home stats come first, then away. The same combined list is given to both event mappings
        // so that an event can refer to a player on either team.
        val playerStats = (homeTeamEntity?.playerStatsList ?: emptyList()) +
            (awayTeamEntity?.playerStatsList ?: emptyList())

        // Events are mapped per team from the raw team model. A missing team gives an empty list
        // rather than null.
        val homeEvents = match?.homeTeam?.let { timeLineEventEntityListMapper.toEvents(it, playerStats) }
            ?: emptyList()
        val awayEvents = match?.awayTeam?.let { timeLineEventEntityListMapper.toEvents(it, playerStats) }
            ?: emptyList()

        val matchStreamSource = liveStreamEntityMapper.map(match)

        val matchRestriction = matchRestrictionEntityMapper.map(match)

        val officials = officialEntityMapper.mapList(match?.matchInfo?.officials)

        // Statuses are matched as exact, case-sensitive strings. Inside each named branch `match`
        // is known to be non-null, because a null match would give a null status.
        return when (match?.status) {
            "PreMatch" -> {
                // This branch takes the window from kick-off to ten minutes after it, both ends
                // included. With a start of 15:00, a call at 15:04 gives `Staging`, while 14:59 or
                // 15:11 gives `Upcoming`. A match with no start date uses the earlier
                // `DateTime.now()`, which is already in the past by this point, so it lands in
                // `Staging`.
                if (!startDate.isAfterNow() && !startDate.plusMinutes(10).isBeforeNow()) {
                    // `Staging` takes neither odds nor a time format. Its broadcasters are split
                    // into "tv" and "radio" lists, and entries of any other type are dropped.
                    Fixture.Staging(
                        matchId,
                        hubId,
                        startDate,
                        buyTickets,
                        attendance,
                        colourPair,
                        homeTeamEntity,
                        awayTeamEntity,
                        venueEntity,
                        competitionEntity,
                        seasonEntity,
                        roundAbbr,
                        broadcasters.orEmpty().filter { it.type == "tv" },
                        broadcasters.orEmpty().filter { it.type == "radio" },
                        matchStreamSource,
                        matchCentreEntity,
                        title,
                        tracking,
                        officials,
                        matchRestriction,
                    )
                } else {
                    // Outside the kick-off window a pre-match fixture is `Upcoming`, carrying odds
                    // and the time format derived from `startDateTbc`.
                    Fixture.Upcoming(
                        matchId,
                        hubId,
                        startDate,
                        buyTickets,
                        attendance,
                        colourPair,
                        homeTeamEntity,
                        awayTeamEntity,
                        venueEntity,
                        competitionEntity,
                        seasonEntity,
                        roundAbbr,
                        broadcasters.orEmpty().filter { it.type == "tv" },
                        broadcasters.orEmpty().filter { it.type == "radio" },
                        matchStreamSource,
                        matchCentreEntity,
                        title,
                        tracking,
                        officials,
                        odds,
                        matchRestriction,
                        timeFormat,
                    )
                }
            }

            "Live" -> {
                // `match` is smart-cast to non-null here because its status matched "Live".
                val matchInfo = match.matchInfo
                // For the main score the top-level team score wins, and `matchInfo` is the
                // fallback. For example, a top-level value of 2 with `matchInfo` showing 1 gives
                // 2. With neither present the score is 0.
                val homeScore: Int = match.homeTeam?.score ?: matchInfo?.homeTeam?.score ?: 0
                // The shootout score uses the opposite precedence: `matchInfo` first, then the
                // top-level team.
                val homeShootoutScore: Int =
                    matchInfo?.homeTeam?.shootoutScore ?: match.homeTeam?.shootoutScore ?: 0
                val awayScore: Int = match.awayTeam?.score ?: matchInfo?.awayTeam?.score ?: 0
                val awayShootoutScore: Int =
                    matchInfo?.awayTeam?.shootoutScore ?: match.awayTeam?.shootoutScore ?: 0
                // The first-half start is null when `matchInfo` or its `firstHalfStart` is
                // missing, rather than defaulting to now.
                val firstHalfStartTime = matchInfo?.firstHalfStart?.let {
                    dateTimeMapper.parse(it)
                }

                val matchClock = matchClockMapper.map(matchInfo)

                // Any non-zero shootout score on either side selects `Penalty`. For example, 1–1
                // with a 4–3 shootout gives Penalty(1, 4, 1, 3), and 2–0 with no shootout gives
                // Standard(2, 0).
                val matchScore = if (homeShootoutScore == 0 && awayShootoutScore == 0) {
                    MatchScore.Standard(homeScore, awayScore)
                } else {
                    MatchScore.Penalty(
                        homeScore,
                        homeShootoutScore,
                        awayScore,
                        awayShootoutScore,
                    )
                }

                // Only `Live` receives the clock and the first-half start, along with events and
                // stats.
                Fixture.Live(
                    matchId,
                    hubId,
                    startDate,
                    firstHalfStartTime,
                    buyTickets,
                    attendance,
                    colourPair,
                    homeTeamEntity,
                    awayTeamEntity,
                    venueEntity,
                    competitionEntity,
                    seasonEntity,
                    roundAbbr,
                    broadcasters.orEmpty().filter { it.type == "tv" },
                    broadcasters.orEmpty().filter { it.type == "radio" },
                    matchStreamSource,
                    homeEvents,
                    awayEvents,
                    stats,
                    matchCentreEntity,
                    title,
                    tracking,
                    officials,
                    matchClock,
                    matchScore,
                    matchRestriction,
                )
            }

            "FullTime" -> {
                // Scores here follow the same precedence as the "Live" branch: top-level score
                // first, `matchInfo` shootout score first.
                val matchInfo = match.matchInfo
                val homeScore: Int = match.homeTeam?.score ?: matchInfo?.homeTeam?.score ?: 0
                val homeShootoutScore: Int =
                    matchInfo?.homeTeam?.shootoutScore ?: match.homeTeam?.shootoutScore ?: 0
                val awayScore: Int = match.awayTeam?.score ?: matchInfo?.awayTeam?.score ?: 0
                val awayShootoutScore: Int =
                    matchInfo?.awayTeam?.shootoutScore ?: match.awayTeam?.shootoutScore ?: 0

                val homeTeam = homeTeamEntity?.id
                val awayTeam = awayTeamEntity?.id
                // The winner id is converted to Long so it can be compared with the mapped team
                // ids.
                val winnerId = matchInfo?.winnerId?.toLong()

                // The winner is matched by equality against the home id first, then the away id.
                // Any other winner id gives DRAW, so a winner id of 7 with team ids 3 and 5 is a
                // draw.
                val result = when (winnerId) {
                    homeTeam -> MatchResult.HOME_WIN
                    awayTeam -> MatchResult.AWAY_WIN
                    else -> MatchResult.DRAW
                }

                val matchScore = if (homeShootoutScore == 0 && awayShootoutScore == 0) {
                    MatchScore.Standard(homeScore, awayScore)
                } else {
                    MatchScore.Penalty(
                        homeScore,
                        homeShootoutScore,
                        awayScore,
                        awayShootoutScore,
                    )
                }

                // `Complete` carries the final score and result, but no clock, odds or
                // restriction.
                Fixture.Complete(
                    matchId,
                    hubId,
                    startDate,
                    buyTickets,
                    attendance,
                    colourPair,
                    homeTeamEntity,
                    awayTeamEntity,
                    venueEntity,
                    competitionEntity,
                    seasonEntity,
                    roundAbbr,
                    broadcasters.orEmpty().filter { it.type == "tv" },
                    broadcasters.orEmpty().filter { it.type == "radio" },
                    matchStreamSource,
                    homeEvents,
                    awayEvents,
                    stats,
                    matchCentreEntity,
                    title,
                    tracking,
                    officials,
                    matchScore,
                    result,
                )
            }

            "Postponed" -> {
                // `Postponed` keeps only the shared fixture details: no score, events, stats, odds
                // or restriction.
                Fixture.Postponed(
                    matchId,
                    hubId,
                    startDate,
                    buyTickets,
                    attendance,
                    colourPair,
                    homeTeamEntity,
                    awayTeamEntity,
                    venueEntity,
                    competitionEntity,
                    seasonEntity,
                    roundAbbr,
                    broadcasters.orEmpty().filter { it.type == "tv" },
                    broadcasters.orEmpty().filter { it.type == "radio" },
                    matchStreamSource,
                    matchCentreEntity,
                    title,
                    tracking,
                    officials,
                )
            }

            "Abandoned" -> {
                // `Abandoned` takes the same arguments as `Postponed`. No partial score or events
                // are kept, even when the match has them.
                Fixture.Abandoned(
                    matchId,
                    hubId,
                    startDate,
                    buyTickets,
                    attendance,
                    colourPair,
                    homeTeamEntity,
                    awayTeamEntity,
                    venueEntity,
                    competitionEntity,
                    seasonEntity,
                    roundAbbr,
                    broadcasters.orEmpty().filter { it.type == "tv" },
                    broadcasters.orEmpty().filter { it.type == "radio" },
                    matchStreamSource,
                    matchCentreEntity,
                    title,
                    tracking,
                    officials,
                )
            }

            // Any other or missing status
            else -> Fixture.Upcoming(
                matchId,
                hubId,
                startDate,
                buyTickets,
                attendance,
                colourPair,
                homeTeamEntity,
                awayTeamEntity,
                venueEntity,
                competitionEntity,
                seasonEntity,
                roundAbbr,
                broadcasters.orEmpty().filter { it.type == "tv" },
                broadcasters.orEmpty().filter { it.type == "radio" },
                matchStreamSource,
                matchCentreEntity,
                title,
                tracking,
                officials,
                odds,
                matchRestriction,
            )
        }
    }

    /** Maps a [Match] to a [Fixture]. */
    fun fromMatch(from: Match): Fixture = buildFixture(
        match = from,
        competition = from.competition,
        round = from.roundInfo?.activeRound,
        season = from.season,
    )

    /** Maps a [TeamFixture] to a [Fixture]. */
    fun fromTeamFixture(from: TeamFixture): Fixture = buildFixture(
        match = from.match,
        competition = from.competition,
        round = from.round,
        season = from.season,
    )

    /** Maps a [CompetitionFixtureResult] to a list of [Fixture]. */
    fun fromCompetitionResult(from: CompetitionFixtureResult, sourceId: String? = null) =
        from.rounds?.map { match ->
            buildFixture(
                match = match,
                competition = from.competition,
                round = match.round ?: from.roundInfo?.activeRound,
                season = from.season,
            )
        } ?: emptyList()

    /** Maps a [MatchFull] list to a list of [Fixture]. */
    fun fromUpcomingMatches(upcomingMatches: List<MatchFull>): List<Fixture> =
        upcomingMatches.map { matchFull ->
            buildFixture(
                match = matchFull.match,
                competition = matchFull.competition,
                round = matchFull.round,
                season = matchFull.season,
            )
        }

    /** Maps a [TeamFixture] list to a list of [Fixture], skipping entries without a match. */
    fun fromTeamFixtures(from: List<TeamFixture>) =
        from.filter { it.match != null }.map { fromTeamFixture(it) }
}
