/*
 * Each toggleable preference fixes its own storage key in the base constructor and exposes only
 * isEnabled, which defaults to off.
 */
package app.model2

sealed class PreferenceSetting(
    open val key: String,
    open val isEnabled: Boolean
) {

    /**
     * The empty companion lets extension functions be declared on PreferenceSetting.Companion.
     */
    companion object

    data class OddsShow(
        override val isEnabled: Boolean = false
    ) : PreferenceSetting("show_odds", isEnabled)

    data class OddsAgeCheck(
        override val isEnabled: Boolean = false
    ) : PreferenceSetting("odds_age_check", isEnabled)

    data class HideMatchScores(
        override val isEnabled: Boolean = false
    ) : PreferenceSetting("hide_match_scores", isEnabled)

    data class GeneralLocation(
        override val isEnabled: Boolean = false
    ) : PreferenceSetting("location", isEnabled)
}
