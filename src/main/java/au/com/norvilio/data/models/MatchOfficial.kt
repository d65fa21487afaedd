/*
 * One match official; @SerializedName maps Gson's snake_case keys, such as first_name, onto these
 * properties.
 */
package au.com.norvilio.data.models

import com.google.gson.annotations.SerializedName

data class MatchOfficial(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("type")
    val type: String?
)
