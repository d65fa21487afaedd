/*
 * Nullable team fields; plain class, so equality is by identity.
 */
package au.com.norvilio.data.models.playerstats

class Team(
    val id: Long?,
    val uuid: String?,
    val name: String?,
    val logo: String?
)
