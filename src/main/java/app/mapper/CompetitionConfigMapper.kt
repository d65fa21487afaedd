/*
 * Resolves a competition id or a slug to a CompetitionConfig, which is a set of colour ids plus a
 * resource id. Both entry points end in the same lookup in an ordered map that is built once per
 * instance. mapItem looks up the id directly. getBySlug first turns the slug into one of the map's
 * ids. Any miss returns one shared default config, which lives in the companion.
 */
package app.mapper

import javax.inject.Inject

import app.model2.CompetitionConfig
import app.result2.Mapper
import resources.ColorIds
import resources.CompetitionResIds

class CompetitionConfigMapper @Inject constructor() : Mapper<Long?, CompetitionConfig>() {

    // Define a map to associate competition IDs with their configurations
    private val competitions: LinkedHashMap<Long, CompetitionConfig> = linkedMapOf(
        575L to CompetitionConfig(
            ColorIds.socceroosFirstColor,
            ColorIds.socceroosSecondColor,
            ColorIds.socceroosThirdColor,
            ColorIds.socceroosFourthColor,
            ColorIds.socceroosFifthColor,
            CompetitionResIds.nationalTeams,
            ColorIds.nationalTeamsGroupColor
        ), // Socceroos
        6231L to CompetitionConfig(
            ColorIds.matildasFirstColor,
            ColorIds.matildasSecondColor,
            ColorIds.matildasThirdColor,
            ColorIds.matildasFourthColor,
            ColorIds.matildasFifthColor,
            CompetitionResIds.nationalTeams,
            ColorIds.nationalTeamsGroupColor
        ), // Matildas
        214L to fallback,
        684L to CompetitionConfig(
            ColorIds.wleagueFirstColor,
            ColorIds.wleagueSecondColor,
            ColorIds.wleagueThirdColor,
            ColorIds.wleagueFourthColor,
            ColorIds.wleagueFifthColor,
            CompetitionResIds.aleague,
            ColorIds.aleagueGroupColor
        ), // W-League
        685L to CompetitionConfig(
            ColorIds.yleagueFirstColor,
            ColorIds.yleagueSecondColor,
            ColorIds.yleagueThirdColor,
            ColorIds.yleagueFourthColor,
            ColorIds.yleagueFifthColor,
            CompetitionResIds.aleague,
            ColorIds.aleagueGroupColor
        ), // Y-League
        716L to CompetitionConfig(
            ColorIds.cupFirstColor,
            ColorIds.cupSecondColor,
            ColorIds.cupThirdColor,
            ColorIds.cupFourthColor,
            ColorIds.cupFifthColor,
            CompetitionResIds.cup,
            ColorIds.cupGroupColor
        ), // Cup
        737L to CompetitionConfig(
            ColorIds.nplFirstColor,
            ColorIds.nplSecondColor,
            ColorIds.nplThirdColor,
            ColorIds.nplFourthColor,
            ColorIds.nplFifthColor,
            CompetitionResIds.npl,
            ColorIds.nplGroupColor
        ), // NPL
        1009L to CompetitionConfig(
            ColorIds.cupOfNationsFirstColor,
            ColorIds.cupOfNationsSecondColor,
            ColorIds.cupOfNationsThirdColor,
            ColorIds.cupOfNationsFourthColor,
            ColorIds.cupOfNationsFifthColor,
            CompetitionResIds.cupOfNations,
            ColorIds.cupOfNationsGroupColor
        ) // Cup of Nations
    )

    /**
     * A null or unlisted id, such as 999, finds no entry and gets the companion's fallback. Id 214
     * is stored as that same fallback instance, so it returns an identical result.
     */
    override fun mapItem(id: Long?): CompetitionConfig = competitions[id] ?: fallback

    fun getBySlug(slug: String?): CompetitionConfig {
        // The slug must match exactly and is case-sensitive. "NPL", null or any unknown text takes
        // the else branch, resolves to 214 and so yields the fallback config.
        val id = when (slug) {
            "socceroos" -> 575L
            "matildas" -> 6231L
            "aleague" -> 214L
            "wleague" -> 684L
            "yleague" -> 685L
            "ffacup" -> 716L
            "npl" -> 737L
            "cupofnations" -> 1009L
            else -> 214L // Default to A-League
        }
        // Map lookups are nullable, so the elvis keeps the return non-null. Every id the when
        // above can produce is a key in the map.
        return competitions[id] ?: fallback
    }

    companion object {
        /**
         * This is held in the companion so it already exists when the instance map is built and
         * stores it under key 214. It is one shared instance, returned for every miss.
         */
        private val fallback = CompetitionConfig(
            ColorIds.aleagueFirstColor,
            ColorIds.aleagueSecondColor,
            ColorIds.aleagueThirdColor,
            ColorIds.aleagueFourthColor,
            ColorIds.aleagueFifthColor,
            CompetitionResIds.aleague,
            ColorIds.aleagueGroupColor
        ) // Default values
    }
}
