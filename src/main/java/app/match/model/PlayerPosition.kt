package app.match.model

/**
 * Each subclass overrides name; GoalKeeper's is a var and so can be reassigned, unlike the others.
 * Being data classes, positions of the same kind are equal only when their names match.
 */
sealed class PlayerPosition(open val name: String) {

    /**
     * Unknown position.
     *
     * Name defaults to empty.
     *
     * @property name Name of this position
     */
    data class Unknown(override val name: String = "") : PlayerPosition(name)

    /**
     * Goalkeeper position.
     *
     * @property name Name of this position
     */
    data class GoalKeeper(override var name: String) : PlayerPosition(name)

    /**
     * Defender position.
     *
     * @property name Name of this position
     */
    data class Defender(override val name: String) : PlayerPosition(name)

    /**
     * Midfielder position.
     *
     * @property name Name of this position
     */
    data class Midfielder(override val name: String) : PlayerPosition(name)

    /**
     * Forward position.
     *
     * @property name Name of this position
     */
    data class Forward(override val name: String) : PlayerPosition(name)
}
