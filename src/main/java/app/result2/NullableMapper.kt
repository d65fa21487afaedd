package app.result2

/**
 * A mapper whose items may be null: mapItem decides what a missing item becomes.
 */
abstract class NullableMapper<From, To> : Mapper<From?, To>()
