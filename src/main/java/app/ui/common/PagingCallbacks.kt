/*
 * Declares refresh and reset callbacks that take no arguments and return nothing.
 */
package app.ui.common

interface PagingCallbacks {
    fun onRefresh()
    fun onReset()
}
