/*
 * A closed set of two answers to a review prompt, each a singleton object.
 */
package review2

sealed class ReviewResponse {
    object Rated : ReviewResponse()
    object Declined : ReviewResponse()
}
