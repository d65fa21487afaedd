package app.menu.items

import yf.l_2

/**
 * Marker group type; teams items inside it get section spacing above.
 */
class SingleSectionItem : l_2()
