/*
 * A plain data holder that Gson fills from a JSON object whose keys are the @SerializedName
 * strings.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class AdHocConfigEntity(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("show_date")
    val showDate: String,
    @SerializedName("hide_date")
    val hideDate: String
)
