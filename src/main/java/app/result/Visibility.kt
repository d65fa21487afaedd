/*
 * Two-value show or hide flag.
 */
package app.result

enum class Visibility {
    SHOW, HIDE
}
