/*
 * Immutable video metadata record in which every property is nullable and several loosely shaped
 * ones, such as customFields, link and adKeys, are typed Any, so callers must null-check and cast
 * before use.
 */
package au.com.norvilio.data.models

data class BrightcoveVideoResult (


    val description      : String?,
    val tags             : List<String>?,
    val cuePoints        : List<Any>?,
    val customFields     : Any?,
    val accountId        : String?,
    val name             : String?,
    val reference_id     : Any?,
    val longDescription  : Any?,
    val duration         : Int?,
    val economics        : String?,
    val publishedAt      : String?,
    val textTracks       : List<Any>?,
    val updatedAt        : String?,
    val offlineEnabled   : Boolean?,
    val link             : Any?,
    val id               : String?,
    val adKeys           : Any?,
    val createdAt        : String?,
    val thumbnail        : String?,
    val poster           : String?,
    val sources          : List<Source>?

) {

    /**
     * Nested value for one entry of sources; all four fields are nullable strings.
     */
    data class Source (

        val type          : String?,
        val src           : String?,
        val assetId       : String?,
        val extXVersion   : String?

    )
}
