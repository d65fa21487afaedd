/*
 * Settings outcome: ShareResult errors, or an email state holding it privately.
 */
package app.review.state

sealed class SettingsResult {
    class SettingsErrors(val errors: List<ShareResult>) : SettingsResult()
    class SettingsEmailState(private val email: String) : SettingsResult()
}
