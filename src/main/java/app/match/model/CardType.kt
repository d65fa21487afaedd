/*
 * Card kinds recorded on a booking, with UNKNOWN as the fallback.
 */
package app.match.model

enum class CardType {
    YELLOW,
    SECONDYELLOW,
    STRAIGHTRED,
    UNKNOWN
}
