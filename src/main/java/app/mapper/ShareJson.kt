/*
 * Parses share JSON into origin name, season, short title and teams, in that order. Empty JSON,
 * which Gson reads as null, gives an empty array.
 */
package app.mapper

import app.match.TrackingEntity
import com.google.gson.Gson

fun String.parseShareFields(): Array<String> {
    val entity = Gson().fromJson(this, TrackingEntity::class.java)
    return entity?.let { tracking->
        arrayOf(
                tracking.originName,
                tracking.seasonName,
                tracking.titleShort,
                tracking.teams)
    } ?: arrayOf()}
