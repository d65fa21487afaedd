/*
 * Declares an empty open class, so other classes can extend it.
 */
package app.io

open class IoBase
