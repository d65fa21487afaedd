/*
 * Describes a venue; id and uuid are required, and the remaining fields are nullable.
 */
package au.com.norvilio.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key shortname onto shortName.
 */
data class Venue(
    val id: Long,
    val uuid: String,
    val name: String?,
    @SerializedName("shortname") val shortName: String?,

    val city: String?)
