/*
 * Value record of player profile fields, every one of them nullable.
 */
package au.com.norvilio.data.models

data class SquadPlayer (
    val id: Long?,
    val uuid: String?,
    var teamId: String?,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val weight: Int?,
    val height: Int?,
    val jerseyNum: Int?,
    val position: String?,
    val positionSide: String?,
    val joinDate: String?,
    val leaveDate: String?,
    val birthDate: String?,
    val birthPlace: String?,
    val first_nationality: String?,
    val rep_country: String?,
    val twitter_handle: String?,
    val commercial_partner_id: Long?,
    val enable_profile_link: Long?
)
