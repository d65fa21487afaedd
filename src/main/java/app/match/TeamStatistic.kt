/*
 * Represents one match statistic as a home value and an away value, with one data class for each
 * kind of statistic. Each subclass passes its two Floats to the base constructor and also
 * overrides homeValue and awayValue with getters that return them. Callers can read any statistic
 * through the base type and match on the subclass to label it. Because the class is sealed, every
 * subclass is declared in this file.
 */
package app.match

/**
 * homeValue and awayValue are open, so a subclass getter replaces the base property, while the
 * constructor arguments still fill the base backing fields with the same numbers. No range is
 * enforced, so negative, NaN or fractional values pass through unchanged.
 */
sealed class TeamStatistic(open val homeValue: Float, open val awayValue: Float) {

    /**
     * Data class equality, hashCode and copy use only homeTeamValue and awayTeamValue. Shots(3f,
     * 5f) equals another Shots(3f, 5f) but never Corners(3f, 5f), because the classes differ.
     */
    data class Shots(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        /**
         * Reading homeValue through a TeamStatistic reference dispatches to this getter.
         */
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    /**
     * Accuracy kinds use the same Float type as counts, and the code sets no scale, so the
     * producer decides whether 0.6 or 60 is stored.
     */
    data class ShotsAccuracy(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    data class Corners(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    /**
     * Counts are stored as Float as well, so two goals are held as 2.0f.
     */
    data class Goals(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    data class Offsides(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    data class RedCards(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    data class YellowCards(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    data class Fouls(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    data class Duels(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    /**
     * Nothing ties the two sides together here, and no check makes home and away possession add up
     * to any total.
     */
    data class Possessions(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    /**
     * A new kind follows the same shape. If the overrides were left out, the base fields would
     * still return the values passed to the constructor.
     */
    data class Passes(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    data class LongPasses(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    data class PassesAccuracy(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    data class Crosses(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    data class CrossesAccuracy(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    data class Clearances(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    data class Tackles(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }

    /**
     * A when expression over TeamStatistic that is used as a value must cover each subclass, so
     * adding a kind requires a new branch in every such when.
     */
    data class TacklesSuccess(val homeTeamValue: Float, val awayTeamValue: Float) : TeamStatistic(homeTeamValue, awayTeamValue) {
        override val homeValue: Float
            get() = homeTeamValue
        override val awayValue: Float
            get() = awayTeamValue
    }
}
