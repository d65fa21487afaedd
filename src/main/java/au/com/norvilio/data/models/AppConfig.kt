/*
 * Holds the app configuration read through Gson. Every field is nullable, so absent keys come
 * through as null, and three fields map to JSON keys that differ from their names.
 */
package au.com.norvilio.data.models

import com.google.gson.annotations.SerializedName

data class AppConfig(
    val name: String?,
    val versionInfo: VersionInfo?,
    val navigation: List<NavigationItem>?,
    @SerializedName("hub_configuration")
    val footballItems: List<FootballItem>?,
    val squads: List<Squad>?,
    val snapshotLadders: List<SnapshotLadder>?,
    @SerializedName("mfl_general_settings")
    val generalSettings: GeneralSettings?,
    @SerializedName("betting_integration")
    val bettingIntegration: BettingIntegration?
)
