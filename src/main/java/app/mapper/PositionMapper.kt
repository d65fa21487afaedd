/*
 * Turns a position label into a PlayerPosition subtype by exact, case-sensitive match, keeping the
 * raw label. Other text, such as "midfielder", becomes Unknown.
 */
package app.mapper

import javax.inject.Inject

import app.match.model.PlayerPosition
import app.result2.ResultMapper

class PositionMapper @Inject constructor() : ResultMapper<String, PlayerPosition>(){
    override fun mapItem(from: String): PlayerPosition = when (from) {
        "Midfielder" -> PlayerPosition.Midfielder(from)
        "Defender" -> PlayerPosition.Defender(from)
        "Forward" -> PlayerPosition.Forward(from)
        "Goalkeeper" -> PlayerPosition.GoalKeeper(from)
        else -> PlayerPosition.Unknown(from)
    }
}
