/*
 * Gives short names to dimension resource ids used for list spacing, padding and margins. Some
 * names are aliases: two names read one dimension, so editing that dimension changes every place
 * that uses either name.
 */
package app.nav;

import au.com.norvilio.R;

/** Dimension resources of the list decorations. */
public final class DimenRes {

    /**
     * The private constructor stops the class from being instantiated; it holds constants only.
     */
    private DimenRes() {
    }

    public static final int itemSpacing = R.dimen.ui_item_spacing;
    public static final int itemBottomSpacing = R.dimen.ui_item_bottom_spacing;
    public static final int rowSpacing = R.dimen.ui_row_spacing;
    public static final int itemPadding = R.dimen.fav_item_padding;
    public static final int headerTopMargin = R.dimen.fav_header_top_margin;
    public static final int headerBottomMargin = R.dimen.fav_header_bottom_margin;
    public static final int spacing_top = R.dimen.ui_spacing_top;
    public static final int sectionHeaderSpacing = R.dimen.ui_section_header_spacing;
    /**
     * sectionSpacing and section_spacing both hold ui_section_spacing.
     */
    public static final int sectionSpacing = R.dimen.ui_section_spacing;
    public static final int sectionFooterSpacing = R.dimen.ui_section_footer_spacing;
    public static final int pill_icon_text_padding = R.dimen.matches_pill_icon_text_padding;
    /**
     * This field and pill_icon_text_padding above both read matches_pill_icon_text_padding.
     */
    public static final int pill_text_icon_margin = R.dimen.matches_pill_icon_text_padding;
    public static final int card_end_padding = R.dimen.stats_card_end_padding;
    public static final int card_start_padding = R.dimen.stats_card_start_padding;
    public static final int card_bottom_margin = R.dimen.stats_card_bottom_margin;
    public static final int medium_padding = R.dimen.videos_medium_padding;
    public static final int logoPadding = R.dimen.news_logo_padding;
    /**
     * The four notification dimensions come from the rows_ resources and size the notification
     * list's item, header, footer and badge.
     */
    public static final int notificationItemTopMargin = R.dimen.rows_notification_item_top_margin;
    public static final int notificationHeaderBottomPadding = R.dimen.rows_notification_header_bottom_padding;
    public static final int notificationFooterBottomPadding = R.dimen.rows_notification_footer_bottom_padding;
    public static final int notificationFooterSidePadding = R.dimen.rows_notification_footer_side_padding;
    public static final int badgePadding = R.dimen.rows_badge_padding;
    public static final int section_spacing = R.dimen.ui_section_spacing;
}
