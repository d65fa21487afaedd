/*
 * Holds a team's id, name and logo URL as a BaseEntity.
 */
package app.stats.entity

import app.model2.BaseEntity

data class TeamEntity(
    override val id: Long,
    val name: String,
    val logoUrl: String
) : BaseEntity()
