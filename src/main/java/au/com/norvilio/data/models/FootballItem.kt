/*
 * Holds one football entry, either a team or a competition according to its type string, with
 * team, competition and season ids, names, tag, colour and an optional small image.
 */
package au.com.norvilio.data.models

data class FootballItem(val type: String?,
                        val teamId: String?,
                        val activeSeason: String?,
                        val competitionId: String?,
                        val shortName: String?,
                        val longName: String?,
                        val brightcoveAccount: String?,
                        val tag: String?,
                        val color: String?,
                        val small: FootballItemImage?
) {
    /**
     * Image caption, size and address, each nullable, so callers must check before use.
     */
    data class FootballItemImage(val caption: String?, val height: Int?, val url : String?, val width: Int?)

    companion object {
        /**
         * Expected values of the type field; the constructor does not enforce them.
         */
        const val TYPE_COMPETITION = "competition"
        const val TYPE_TEAM = "team"
    }
}
