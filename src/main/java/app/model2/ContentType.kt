/*
 * Lists the kinds of content an item can be classified as.
 */
package app.model2

enum class ContentType {
    NEWS, GALLERY, VIDEO, UNKNOWN
}
