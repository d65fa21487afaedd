/*
 * Wraps one settings object that Gson maps from the annotated JSON key.
 */
package au.com.norvilio.data.models

import com.google.gson.annotations.SerializedName

data class GeneralSettings(@SerializedName("mfl_one_place_control") val onePlaceSettings: OnePlaceSettings?)
