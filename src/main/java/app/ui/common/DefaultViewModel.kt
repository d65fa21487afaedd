package app.ui.common

import yf.d_2
import yf.g_2

/**
 * Adds no members and only fixes the type argument.
 */
class DefaultViewModel : d_2<g_2>()
