package app.model2

/**
 * A competition season for which betting odds are shown.
 */
data class OddsProvider(val competition: Long, val season: Long)
