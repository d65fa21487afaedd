/*
 * All fields nullable; as a plain class it compares by identity.
 */
package au.com.norvilio.data.models.playerstats

class Player(
    val id: Long?,
    val uuid: String?,
    val name: String?,
    val headshot: String?
)
