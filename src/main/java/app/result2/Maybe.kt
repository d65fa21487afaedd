/*
 * Holder for an optional value, where a null value means empty; empty() and of() build it.
 */
package app.result2

class Maybe<Type>(val value: Type? = null) {

    companion object Factory {

        fun <Type> empty(): Maybe<Type> {
            return Maybe()
        }

        fun <Type> of(value: Type): Maybe<Type> {
            return Maybe(value)
        }
    }
}
