/*
 * Maps nullable MatchOfficial records to OfficialEntity, defaulting the id to 0 and names to empty
 * strings, and classifies the role from its type text. The list form removes UNKNOWN roles and
 * sorts the rest by OfficialType declaration order.
 */
package app.mapper

import javax.inject.Inject

import app.match.OfficialEntity
import app.match.OfficialEntity.Companion.OfficialType
import app.result2.Mapper
import au.com.norvilio.data.models.MatchOfficial

class OfficialMapper @Inject constructor() : Mapper<MatchOfficial?, OfficialEntity>() {


    /**
     * A null official still produces an entity, with type UNKNOWN.
     */
    override fun mapItem(official: MatchOfficial?): OfficialEntity {
      return  OfficialEntity(official?.id ?: 0L, official?.firstName.orEmpty(), official?.lastName.orEmpty(), toOfficialType(official?.type))
    }

    /**
     * Matching ignores case because the text is lowercased first; null or any other text gives
     * UNKNOWN.
     */
    private fun toOfficialType(s: String?): OfficialType =
        when(s?.lowercase()) {
            "main" -> OfficialType.MAIN
            "lineman 1" -> OfficialType.ASSISTANT1
            "lineman 2" -> OfficialType.ASSISTANT2
            "fourth official" -> OfficialType.FOURTH
            "video assistant referee" -> OfficialType.VAR
            else -> OfficialType.UNKNOWN
        }

    // Drops officials of unknown type and orders the rest by type
    override fun mapList(list: List<MatchOfficial?>?) =
        super.mapList(list).filter { it.type != OfficialType.UNKNOWN }.sortedBy { it.type.ordinal }
}
