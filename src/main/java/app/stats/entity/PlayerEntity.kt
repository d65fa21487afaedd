/*
 * Holds a player's id, name and headshot URL as a BaseEntity.
 */
package app.stats.entity

import app.model2.BaseEntity

data class PlayerEntity(
    override val id: Long,
    val name: String,
    val headshotUrl: String
) : BaseEntity()
