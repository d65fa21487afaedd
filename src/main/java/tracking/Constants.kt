/*
 * Names analytics events, screens and stats as Android resource ids, so callers pass ints rather
 * than strings. Most are R.id values. Each stat id from skillPasses to unsuccessfulCrosses has a
 * string named like it plus Label in tracking.ResourceIds, in the same order.
 */
package tracking

import au.com.norvilio.R

/**
 * The analytics event and screen ids, each an id resource. The trackers' tag mappers turn them
 * into each service's tag strings.
 */
object Constants {
    /**
     * A field's resource name is analytics_ plus the field in snake case, so competitionEvent is
     * analytics_competition_event.
     */
    val competitionEvent = R.id.analytics_competition_event
    val contentViewEvent = R.id.analytics_content_view_event
    val formattedTagEvent = R.id.analytics_formatted_tag_event
    val suspendedEvent = R.id.analytics_suspended_event
    val secondHalfEvent = R.id.analytics_second_half_event
    val abandonedEvent = R.id.analytics_abandoned_event
    val halfTimeEvent = R.id.analytics_half_time_event
    /**
     * Upper-case fields such as MATCH_SCREEN follow the same resource naming as the camel-case
     * ones; the case of a field says nothing about its resource type.
     */
    val MATCH_SCREEN = R.id.analytics_match_screen
    val SPLASH_SCREEN = R.id.analytics_splash_screen
    val BUY_TICKET_CLICK = R.id.analytics_buy_ticket_click
    val BETTING_LINK_CLICK = R.id.analytics_betting_link_click
    /**
     * ANALYTICS_EVENT and ladderOddsClicked hold the same id, analytics_ladder_odds_click, so no
     * lookup by value can tell them apart.
     */
    val ANALYTICS_EVENT = R.id.analytics_ladder_odds_click
    val ladderOddsClicked = R.id.analytics_ladder_odds_click
    /**
     * Unlike its neighbours this is an R.string id, a different resource type from the R.id
     * fields.
     */
    val verifyAccountScreen = R.string.analytics_verify_account_screen
    /**
     * Four separate favourites ids: the section, home with none, one home favourite and all home
     * favourites.
     */
    val EVENT_FAVOURITES_SECTION = R.id.analytics_favourites_section
    val EVENT_HOME_NO_FAVOURITES = R.id.analytics_home_no_favourites
    val EVENT_HOME_FAVOURITE = R.id.analytics_home_favourite
    val EVENT_HOME_ALL_FAVOURITES = R.id.analytics_home_all_favourites
    /**
     * teamStatsScreen and teamStatScreen differ by one letter but are two ids,
     * analytics_team_stats_screen and analytics_team_stat_screen.
     */
    val playerStatsScreen = R.id.analytics_player_stats_screen
    val teamStatsScreen = R.id.analytics_team_stats_screen
    val teamStatScreen = R.id.analytics_team_stat_screen

    // Stat ids, which the Firebase tag mapper turns into event names.
    val skillPasses = R.id.analytics_stat_skill_passes
    /**
     * Stat ids map to R.id.analytics_stat_ plus the field in snake case: passAttempts is
     * analytics_stat_pass_attempts and pairs with passAttemptsLabel.
     */
    val passAttempts = R.id.analytics_stat_pass_attempts
    val totalLongBalls = R.id.analytics_stat_total_long_balls
    val totalPassesIntoFinalThird = R.id.analytics_stat_total_passes_into_final_third
    val totalPassesOppositionHalf = R.id.analytics_stat_total_passes_opposition_half
    val totalPassesDefensiveThird = R.id.analytics_stat_total_passes_defensive_third
    val totalPassesMiddleThird = R.id.analytics_stat_total_passes_middle_third
    /**
     * clearances, playerClearances and headedClearances are three separate stats; pick the field
     * by its exact name.
     */
    val clearances = R.id.analytics_stat_clearances
    val totalAerialsWon = R.id.analytics_stat_total_aerials_won
    val challenges = R.id.analytics_stat_challenges
    val disciplinary = R.id.analytics_stat_disciplinary
    val duelsWon = R.id.analytics_stat_duels_won
    /**
     * foulsAgainst, foulsFor, foulsFrom and playerFoulsAgainst are four different ids.
     */
    val foulsAgainst = R.id.analytics_stat_fouls_against
    val foulsFor = R.id.analytics_stat_fouls_for
    val duels = R.id.analytics_stat_duels
    val errorsLeadingToShot = R.id.analytics_stat_errors_leading_to_shot
    /**
     * errorsLeadingToGoal, errorsLeadingToGoalAgainst and playerMistakesLeadingToGoal are distinct
     * ids.
     */
    val errorsLeadingToGoal = R.id.analytics_stat_errors_leading_to_goal
    val foulsFrom = R.id.analytics_stat_fouls_from
    val possessionLost = R.id.analytics_stat_possession_lost
    val totalLossesOwnHalf = R.id.analytics_stat_total_losses_own_half
    val totalLossesOppositionHalf = R.id.analytics_stat_total_losses_opposition_half
    val possesionWon = R.id.analytics_stat_possesion_won
    val totalShotZoneLeft = R.id.analytics_stat_total_shot_zone_left
    val totalShotZoneRight = R.id.analytics_stat_total_shot_zone_right
    /**
     * shotsOnTarget and totalShotsOnTarget are separate ids with separate labels.
     */
    val shotsOnTarget = R.id.analytics_stat_shots_on_target
    val totalShots = R.id.analytics_stat_total_shots
    val totalShotsInsideBox = R.id.analytics_stat_total_shots_inside_box
    val totalShotsOutsideBox = R.id.analytics_stat_total_shots_outside_box
    val totalAttemptsChance = R.id.analytics_stat_total_attempts_chance
    val totalShotsMissed = R.id.analytics_stat_total_shots_missed
    val totalShotsHeader = R.id.analytics_stat_total_shots_header
    val totalTouches = R.id.analytics_stat_total_touches
    val totalShotsLeftFoot = R.id.analytics_stat_total_shots_left_foot
    val totalShotsRightFoot = R.id.analytics_stat_total_shots_right_foot
    val totalShotsOnTarget = R.id.analytics_stat_total_shots_on_target
    val totalShotsBodyPart = R.id.analytics_stat_total_shots_body_part
    val saves = R.id.analytics_stat_saves
    val savesInGoal = R.id.analytics_stat_saves_in_goal
    val totalGoals = R.id.analytics_stat_total_goals
    /**
     * totalPassesFinalThird differs from totalPassesIntoFinalThird above; both exist.
     */
    val totalPassesFinalThird = R.id.analytics_stat_total_passes_final_third
    val totalFreeKicks = R.id.analytics_stat_total_free_kicks
    val totalPenaltiesScored = R.id.analytics_stat_total_penalties_scored
    val totalPasses = R.id.analytics_stat_total_passes
    val totalOppositionHalfRegain = R.id.analytics_stat_total_opposition_half_regain
    val crosses = R.id.analytics_stat_crosses
    val sprints = R.id.analytics_stat_sprints
    val sprintDistance = R.id.analytics_stat_sprint_distance
    val crossesFirstAttempt = R.id.analytics_stat_crosses_first_attempt
    val crossesWon = R.id.analytics_stat_crosses_won
    val sprintsPerMin = R.id.analytics_stat_sprints_per_min
    val throughBalls = R.id.analytics_stat_through_balls
    val freeKicksWon = R.id.analytics_stat_free_kicks_won
    val totalHighClaims = R.id.analytics_stat_total_high_claims
    val defensiveCrosses = R.id.analytics_stat_defensive_crosses
    val defensiveCrossesWon = R.id.analytics_stat_defensive_crosses_won
    val totalDistanceRun = R.id.analytics_stat_total_distance_run
    val totalLocalFouls = R.id.analytics_stat_total_local_fouls
    val totalForeignFouls = R.id.analytics_stat_total_foreign_fouls
    /**
     * totalFouls is an id of its own, apart from totalLocalFouls and totalForeignFouls.
     */
    val totalFouls = R.id.analytics_stat_total_fouls
    val playerClearances = R.id.analytics_stat_player_clearances
    val penaltiesCommitted = R.id.analytics_stat_penalties_committed
    val penalisedFouls = R.id.analytics_stat_penalised_fouls
    val playerTackles = R.id.analytics_stat_player_tackles
    /**
     * The field's ALong becomes along in the resource,
     * analytics_stat_player_along_ball_away_from_goal; it is the only stat whose resource name is
     * not a plain snake-case split.
     */
    val playerALongBallAwayFromGoal = R.id.analytics_stat_player_along_ball_away_from_goal
    val headedClearances = R.id.analytics_stat_headed_clearances
    val interceptions = R.id.analytics_stat_interceptions
    val playerMistakesLeadingToGoal = R.id.analytics_stat_player_mistakes_leading_to_goal
    val playerFoulsAgainst = R.id.analytics_stat_player_fouls_against
    val errorsLeadingToGoalAgainst = R.id.analytics_stat_errors_leading_to_goal_against
    val ballRecoveries = R.id.analytics_stat_ball_recoveries
    val playerStat = R.id.analytics_stat_player_stat
    val unsuccessfulCrosses = R.id.analytics_stat_unsuccessful_crosses
    /**
     * AUDIO_STREAM_START follows the stat block but is not a stat: it has no Label string in
     * tracking.ResourceIds.
     */
    val AUDIO_STREAM_START = R.id.analytics_audio_stream_start
}
