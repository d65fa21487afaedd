package app.menu.items

import com.xwray.groupie.Section

/**
 * Marker group type; teams items inside it get section spacing above.
 */
class SingleSectionItem : Section()
