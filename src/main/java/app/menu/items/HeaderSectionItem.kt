package app.menu.items

import yf.l_2

/**
 * Marker group type; link, dual-action and version items inside it get section-spacing padding.
 */
class HeaderSectionItem : l_2()
