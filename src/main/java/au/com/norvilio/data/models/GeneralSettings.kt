package au.com.norvilio.data.models

import ue.c

/**
 * The settings object can be null, so callers must handle it being absent.
 */
data class GeneralSettings(@c("mfl_one_place_control") val onePlaceSettings: OnePlaceSettings?)
