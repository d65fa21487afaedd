/*
 * Closed set of player statistics that a ranking can be built on; StatsEntity.getStatByType maps
 * each object to its count, and being Serializable lets a choice be passed where Serializable
 * values are required.
 */
package app.stats.entity

import java.io.Serializable

sealed class PlayerStatType : Serializable {
    object Goals : PlayerStatType()
    object Shots : PlayerStatType()
    object Passes : PlayerStatType()
    object Crosses : PlayerStatType()
    object ChancesCreated : PlayerStatType()
    object Saves : PlayerStatType()
    object Assists : PlayerStatType()
    object YellowCards : PlayerStatType()
    object RedCards : PlayerStatType()
}
