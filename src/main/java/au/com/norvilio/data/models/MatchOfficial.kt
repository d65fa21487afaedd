package au.com.norvilio.data.models

import ue.c

/**
 * id is a Long here, unlike the Int ids in sibling models.
 */
data class MatchOfficial(
    @c("id")
    val id: Long?,
    @c("first_name")
    val firstName: String?,
    @c("last_name")
    val lastName: String?,
    @c("type")
    val type: String?
)
