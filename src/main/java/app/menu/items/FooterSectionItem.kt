/*
 * Groupie section marker; SectionSpacingDecoration gives its link, action and version rows
 * sectionSpacing.
 */
package app.menu.items

import com.xwray.groupie.Section

class FooterSectionItem : Section()
