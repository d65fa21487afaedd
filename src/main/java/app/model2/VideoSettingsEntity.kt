/*
 * Player settings: publisher, account ID, policy key and numeric ads account ID.
 */
package app.model2

data class VideoSettingsEntity(
    val publisher: String,
    val accountId: String,
    val policyKey: String,
    val adsAccountId: Long
)
