/*
 * Reads typed values out of a FirebaseRemoteConfig instance that is passed in, using the fixed
 * keys in the companion object. Any values stored as JSON strings are parsed with Gson. Each
 * getter reads the config again on every access, so callers see whatever values are active at that
 * moment. If JSON parsing fails, the error is logged and a fallback is returned: null for the
 * live-stream entry, DEFAULT_COLOR_HEX for team colours.
 */
package app.config

import javax.inject.Inject

import app.logging.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject

class AppConfigRepository @Inject constructor(
    private val config: FirebaseRemoteConfig,
    private val gson: Gson
) {
    val adHocLiveStream: AdHocConfigEntity?
        get() {
            // Any exception from reading or parsing is logged and turned into null, so callers
            // must handle a missing entry.
            return try {
                val jsonElement = config.getString(AD_HOC_LIVE_STREAM_CONFIG_KEY)
                gson.fromJson(jsonElement, AdHocConfigEntity::class.java)
            } catch (ex: Exception) {
                Logger.logError(ex)
                null
            }
        }

    val shouldShowSocceroosU23: Boolean
        get() {
            return config.getBoolean(SOCCEROOS_U23)
        }

    val shouldDisplayExitMessage: Boolean
        get() {
            return config.getBoolean(EXIT_MESSAGE)
        }

    /**
     * Parses the colour config as one JSON object keyed by team id as text. For example, teamId 42
     * looks up the key "42". A missing key or a null value falls back to DEFAULT_COLOR_HEX through
     * the elvis operator.
     */
    fun getFavouriteTeamColor(teamId: Long): String {
        try {
            return gson.fromJson(config.getString(TEAM_COLORS), JsonObject::class.java)
                .get(teamId.toString())
                ?.asString
                ?: DEFAULT_COLOR_HEX

        } catch (ex: Exception) {
            // Malformed JSON, or a value that is not a primitive string, throws inside the try
            // block. It is logged here and control falls through to the default below.
            Logger.logError(ex)
        }
        return DEFAULT_COLOR_HEX
    }

    companion object {

        private const val AD_HOC_LIVE_STREAM_CONFIG_KEY = "ad_hoc_live_stream_prod"
        private const val SOCCEROOS_U23 = "show_socceroos_u23"
        private const val TEAM_COLORS = "favourite_team_colors"
        private const val EXIT_MESSAGE = "display_exit_message"
        private const val DEFAULT_COLOR_HEX = "#00000000"
    }
}
