/*
 * Names analytics labels, phase messages, Facebook parameter keys and values, an error message and
 * a label string for each stat, all as string resource ids. The stat block runs in the same order
 * as the stat ids in tracking.Constants, 72 of each, and a stat field X there pairs with XLabel
 * here.
 */
package tracking

import au.com.norvilio.R

/**
 * String ids of the analytics tags, keys and labels.
 */
object ResourceIds {
    /**
     * extraTimeLabel, finishedLabel and penaltiesLabel are three separate strings; each resource
     * name is analytics_ plus the field in snake case.
     */
    val extraTimeLabel = R.string.analytics_extra_time_label
    val finishedLabel = R.string.analytics_finished_label
    val penaltiesLabel = R.string.analytics_penalties_label
    /**
     * phaseMessage has separate on and off variants below, two strings rather than one.
     */
    val phaseMessage = R.string.analytics_phase_message
    val phaseFlagOnMessage = R.string.analytics_phase_flag_on_message
    val phaseFlagOffMessage = R.string.analytics_phase_flag_off_message
    /**
     * facebookTypeKey and facebookTagKey are the only fields here ending in Key; the three
     * facebook...Type fields beside them are separate strings.
     */
    val facebookTypeKey = R.string.analytics_facebook_type_key
    val facebookCompetitionType = R.string.analytics_facebook_competition_type
    val facebookTagKey = R.string.analytics_facebook_tag_key
    val facebookContentType = R.string.analytics_facebook_content_type
    val facebookFormattedType = R.string.analytics_facebook_formatted_type
    val loadingErrorMessage = R.string.analytics_loading_error_message

    // Firebase event names of the stat ids.
    val skillPassesLabel = R.string.analytics_stat_skill_passes_label
    /**
     * Each label's resource is its stat id's name plus _label: passAttemptsLabel is
     * analytics_stat_pass_attempts_label, matching passAttempts in tracking.Constants.
     */
    val passAttemptsLabel = R.string.analytics_stat_pass_attempts_label
    val totalLongBallsLabel = R.string.analytics_stat_total_long_balls_label
    val totalPassesIntoFinalThirdLabel = R.string.analytics_stat_total_passes_into_final_third_label
    val totalPassesOppositionHalfLabel = R.string.analytics_stat_total_passes_opposition_half_label
    val totalPassesDefensiveThirdLabel = R.string.analytics_stat_total_passes_defensive_third_label
    val totalPassesMiddleThirdLabel = R.string.analytics_stat_total_passes_middle_third_label
    /**
     * clearancesLabel, playerClearancesLabel and headedClearancesLabel are three strings; renaming
     * one stat means changing both its id field and its label field.
     */
    val clearancesLabel = R.string.analytics_stat_clearances_label
    val totalAerialsWonLabel = R.string.analytics_stat_total_aerials_won_label
    val challengesLabel = R.string.analytics_stat_challenges_label
    val disciplinaryLabel = R.string.analytics_stat_disciplinary_label
    val duelsWonLabel = R.string.analytics_stat_duels_won_label
    /**
     * foulsAgainstLabel, foulsForLabel, foulsFromLabel and playerFoulsAgainstLabel are distinct
     * strings; match each label to its stat id by exact name.
     */
    val foulsAgainstLabel = R.string.analytics_stat_fouls_against_label
    val foulsForLabel = R.string.analytics_stat_fouls_for_label
    val duelsLabel = R.string.analytics_stat_duels_label
    val errorsLeadingToShotLabel = R.string.analytics_stat_errors_leading_to_shot_label
    /**
     * errorsLeadingToGoalLabel differs from errorsLeadingToGoalAgainstLabel and
     * playerMistakesLeadingToGoalLabel further down.
     */
    val errorsLeadingToGoalLabel = R.string.analytics_stat_errors_leading_to_goal_label
    val foulsFromLabel = R.string.analytics_stat_fouls_from_label
    val possessionLostLabel = R.string.analytics_stat_possession_lost_label
    val totalLossesOwnHalfLabel = R.string.analytics_stat_total_losses_own_half_label
    val totalLossesOppositionHalfLabel = R.string.analytics_stat_total_losses_opposition_half_label
    val possesionWonLabel = R.string.analytics_stat_possesion_won_label
    val totalShotZoneLeftLabel = R.string.analytics_stat_total_shot_zone_left_label
    val totalShotZoneRightLabel = R.string.analytics_stat_total_shot_zone_right_label
    /**
     * shotsOnTargetLabel and totalShotsOnTargetLabel are separate strings for separate stat ids.
     */
    val shotsOnTargetLabel = R.string.analytics_stat_shots_on_target_label
    val totalShotsLabel = R.string.analytics_stat_total_shots_label
    val totalShotsInsideBoxLabel = R.string.analytics_stat_total_shots_inside_box_label
    val totalShotsOutsideBoxLabel = R.string.analytics_stat_total_shots_outside_box_label
    val totalAttemptsChanceLabel = R.string.analytics_stat_total_attempts_chance_label
    val totalShotsMissedLabel = R.string.analytics_stat_total_shots_missed_label
    val totalShotsHeaderLabel = R.string.analytics_stat_total_shots_header_label
    val totalTouchesLabel = R.string.analytics_stat_total_touches_label
    val totalShotsLeftFootLabel = R.string.analytics_stat_total_shots_left_foot_label
    val totalShotsRightFootLabel = R.string.analytics_stat_total_shots_right_foot_label
    val totalShotsOnTargetLabel = R.string.analytics_stat_total_shots_on_target_label
    val totalShotsBodyPartLabel = R.string.analytics_stat_total_shots_body_part_label
    val savesLabel = R.string.analytics_stat_saves_label
    val savesInGoalLabel = R.string.analytics_stat_saves_in_goal_label
    val totalGoalsLabel = R.string.analytics_stat_total_goals_label
    /**
     * totalPassesFinalThirdLabel is not totalPassesIntoFinalThirdLabel; each pairs only with its
     * own stat id.
     */
    val totalPassesFinalThirdLabel = R.string.analytics_stat_total_passes_final_third_label
    val totalFreeKicksLabel = R.string.analytics_stat_total_free_kicks_label
    val totalPenaltiesScoredLabel = R.string.analytics_stat_total_penalties_scored_label
    val totalPassesLabel = R.string.analytics_stat_total_passes_label
    val totalOppositionHalfRegainLabel = R.string.analytics_stat_total_opposition_half_regain_label
    /**
     * Six crossing labels exist: crosses, crossesFirstAttempt, crossesWon, defensiveCrosses,
     * defensiveCrossesWon and unsuccessfulCrosses, each its own string.
     */
    val crossesLabel = R.string.analytics_stat_crosses_label
    val sprintsLabel = R.string.analytics_stat_sprints_label
    val sprintDistanceLabel = R.string.analytics_stat_sprint_distance_label
    val crossesFirstAttemptLabel = R.string.analytics_stat_crosses_first_attempt_label
    val crossesWonLabel = R.string.analytics_stat_crosses_won_label
    /**
     * sprintsLabel, sprintDistanceLabel and sprintsPerMinLabel name three separate stats.
     */
    val sprintsPerMinLabel = R.string.analytics_stat_sprints_per_min_label
    val throughBallsLabel = R.string.analytics_stat_through_balls_label
    val freeKicksWonLabel = R.string.analytics_stat_free_kicks_won_label
    val totalHighClaimsLabel = R.string.analytics_stat_total_high_claims_label
    val defensiveCrossesLabel = R.string.analytics_stat_defensive_crosses_label
    val defensiveCrossesWonLabel = R.string.analytics_stat_defensive_crosses_won_label
    val totalDistanceRunLabel = R.string.analytics_stat_total_distance_run_label
    /**
     * totalLocalFoulsLabel and totalForeignFoulsLabel sit beside totalFoulsLabel as three separate
     * strings.
     */
    val totalLocalFoulsLabel = R.string.analytics_stat_total_local_fouls_label
    val totalForeignFoulsLabel = R.string.analytics_stat_total_foreign_fouls_label
    val totalFoulsLabel = R.string.analytics_stat_total_fouls_label
    val playerClearancesLabel = R.string.analytics_stat_player_clearances_label
    val penaltiesCommittedLabel = R.string.analytics_stat_penalties_committed_label
    val penalisedFoulsLabel = R.string.analytics_stat_penalised_fouls_label
    val playerTacklesLabel = R.string.analytics_stat_player_tackles_label
    /**
     * The resource spells the field's ALong as along, so a search for player_a_long_ball finds
     * nothing.
     */
    val playerALongBallAwayFromGoalLabel = R.string.analytics_stat_player_along_ball_away_from_goal_label
    val headedClearancesLabel = R.string.analytics_stat_headed_clearances_label
    val interceptionsLabel = R.string.analytics_stat_interceptions_label
    val playerMistakesLeadingToGoalLabel = R.string.analytics_stat_player_mistakes_leading_to_goal_label
    val playerFoulsAgainstLabel = R.string.analytics_stat_player_fouls_against_label
    val errorsLeadingToGoalAgainstLabel = R.string.analytics_stat_errors_leading_to_goal_against_label
    val ballRecoveriesLabel = R.string.analytics_stat_ball_recoveries_label
    val playerStatLabel = R.string.analytics_stat_player_stat_label
    /**
     * unsuccessfulCrossesLabel ends the stat block, just as unsuccessfulCrosses ends it in
     * tracking.Constants; AUDIO_STREAM_START there has no label here.
     */
    val unsuccessfulCrossesLabel = R.string.analytics_stat_unsuccessful_crosses_label
}
