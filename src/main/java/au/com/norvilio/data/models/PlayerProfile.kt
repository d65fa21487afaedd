/*
 * Holds one player's profile as a value type; every field is nullable, so readers must handle any
 * missing value.
 */
package au.com.norvilio.data.models

data class PlayerProfile(
    val id: Long?,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val weight: Int?,
    val height: Int?,
    val jerseyNum: Int?,
    val position: String?,
    val dob: String?,
    val birthPlace: String?,
    val playerImage: String?,
    val biography: String?,
    val nationality: String?
)
