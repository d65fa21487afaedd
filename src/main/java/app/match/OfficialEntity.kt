/*
 * Holds a match official's name and role as an entity whose id overrides BaseEntity's.
 */
package app.match

import app.model2.BaseEntity

data class OfficialEntity(
    override val id: Long,
    val firstName: String,
    val lastName: String,
    val type: OfficialType
) : BaseEntity() {

    companion object {
        enum class OfficialType { MAIN, ASSISTANT1, ASSISTANT2, FOURTH, VAR, UNKNOWN }
    }
}
