/*
 * Sets padding, margins and background for each menu row from its item type and the Groupie
 * section that holds it, and paints a rectangle for each row. applyItemOffsets works in three
 * steps: padding by type, then the shared background for every row except SettingsFooter, then top
 * or bottom margins chosen by type and section. drawItem fills the given rect with the footer
 * color for SettingsFooter and with the divider color otherwise.
 */
package app.menu.items

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.nav.ColorRes2
import app.nav.DimenRes
import app.notifications.items.NotificationsItem
import app.recycler.SpacingDecoration
import items.ToggleSettingItem as FootballItem2
import app.ui.extensions2.findGroupForItem
import app.ui.extensions2.setMargins
import app.ui.extensions2.setPaddings
import com.xwray.groupie.Item

class SectionSpacingDecoration : SpacingDecoration() {

    private val backgroundColor = ColorRes2.itemBackground
    private val selectedColor = ColorRes2.footerBackground

    override fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        index: Int,
        actualItem: Item<*>,
        lastItem: Item<*>?,
        spacing: Int,
        spanCount: Int
    ) {
        // The enclosing group picks between section spacing and plain spacing; Header and Footer
        // sections are treated alike.
        val group = parent.findGroupForItem(actualItem)

        val sectionHeaderSpacing = view.resources.getDimension(DimenRes.sectionHeaderSpacing).toInt()
        val sectionSpacing = view.resources.getDimension(DimenRes.sectionSpacing).toInt()
        val sectionFooterSpacing = view.resources.getDimension(DimenRes.sectionFooterSpacing).toInt()

        val isDualActionItem = actualItem is DualActionItem
        val isLinkItem = actualItem is MoreMenuLinkItem
        val isFooterItem = actualItem is SettingsFooter
        val isVersionItem = actualItem is VersionItem
        val isIconItem = actualItem is IconActionItem
        val isNotificationsItem = actualItem is NotificationsItem
        val isTeamsItem = actualItem is FootballItem2

        // Inside a Header or Footer section these rows get sectionSpacing vertically; elsewhere
        // all four sides get the plain spacing. Types not named in any branch keep their padding.
        if (isDualActionItem || isLinkItem || isVersionItem) {
            if (group is FooterSectionItem || group is HeaderSectionItem) {
                view.setPaddings(spacing, sectionSpacing, spacing, sectionSpacing)
            } else {
                view.setPaddings(spacing, spacing, spacing, spacing)
            }
        } else if (actualItem is SettingsFooter) {
            view.setPaddings(spacing, spacing, spacing, spacing)
        } else if (isIconItem || isNotificationsItem || isTeamsItem) {
            view.setMargins(left = spacing, right = spacing)
        }

        if (!isFooterItem) {
            view.setBackgroundResource(backgroundColor)
        }

        // The first adapter position gets a top margin, and a type rule below may set the top
        // margin again.
        if (index == 0) {
            view.setMargins(top = spacing)
        }

        if (isLinkItem) {
            val hasHeader = group is FooterSectionItem || group is HeaderSectionItem
            if (hasHeader) {
                view.setMargins(top = sectionSpacing)
            } else {
                // Outside a Header or Footer section, only the first row gets sectionHeaderSpacing
                // above it, so consecutive links are separated by sectionSpacing below each one.
                val topMargin = if (view.isFirstItem(parent)) sectionHeaderSpacing else 0
                view.setMargins(top = topMargin, bottom = sectionSpacing)
            }
        } else if (isIconItem || isDualActionItem || isNotificationsItem || isVersionItem) {
            view.setMargins(top = sectionHeaderSpacing)
        } else if (isTeamsItem) {
            // This local shadows the spacing parameter: teams rows in a SingleSectionItem get
            // sectionSpacing, and rows in any other group get sectionHeaderSpacing.
            val spacing = if (group is SingleSectionItem) sectionSpacing else sectionHeaderSpacing
            view.setMargins(top = spacing)
        } else if (isFooterItem) {
            view.setMargins(bottom = sectionFooterSpacing)
        }
    }

    override fun drawItem(
        canvas: Canvas,
        parent: RecyclerView,
        view: View,
        index: Int,
        actualItem: Item<*>,
        lastItem: Item<*>?,
        rect: RectF
    ) {
        val color = if (actualItem is SettingsFooter) selectedColor else dividerColor
        // The paint is shared by all rows, so its color is set again on every call.
        paint.color = ContextCompat.getColor(parent.context, color)
        canvas.drawRect(rect, paint)
    }
}
