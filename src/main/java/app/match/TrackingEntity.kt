/*
 * Immutable title strings; the optional fields default to empty strings.
 */
package app.match

data class TrackingEntity(
    val title: String,
    val titleShort: String,
    val seasonName: String = "",
    val originName: String = "",
    val teams: String = ""
) {
}
