/*
 * Gives the app int resource ids in two parts. The first is a table of literal ints whose ID_
 * names spell their values in hex, all beginning 7F0D. The second is a set of named fields that
 * read layout and string ids from R when the class initializes. Callers read the public static
 * fields directly; there are no methods and no instance state. Some names read the same layout, so
 * their values are equal, and anything that tells items apart by these values treats those names
 * as one.
 */
package app.resources;

import au.com.norvilio.R;

/**
 * Final, holding only static fields that are not final, so none of them is a compile-time constant
 * or usable as a switch case label.
 */
public final class ResourceIdsSecondary {

    /**
     * 0x7F0D0000 is 2131558400 and 0x7C is 124, giving 2131558524. The second entry, ID_7F0D00BD
     * (2131558589), is one above the last row's second entry, ID_7F0D00BC (2131558588).
     */
    public static int ID_7F0D007C = 2131558524;
    public static int ID_7F0D00BD = 2131558589;

    public static int ID_7F0D007D = 2131558525;
    public static int ID_7F0D00BE = 2131558590;

    public static int ID_7F0D007E = 2131558526;
    public static int ID_7F0D00BF = 2131558591;

    public static int ID_7F0D007F = 2131558527;
    public static int ID_7F0D00C3 = 2131558595;

    public static int ID_7F0D0080 = 2131558528;
    public static int ID_7F0D00C4 = 2131558596;

    public static int ID_7F0D0081 = 2131558529;
    public static int ID_7F0D00C5 = 2131558597;

    public static int ID_7F0D0082 = 2131558530;
    public static int ID_7F0D00C6 = 2131558598;

    public static int ID_7F0D0083 = 2131558531;
    public static int ID_7F0D00C7 = 2131558599;

    public static int ID_7F0D0084 = 2131558532;
    public static int ID_7F0D00C8 = 2131558600;

    public static int ID_7F0D0085 = 2131558533;
    public static int ID_7F0D00C9 = 2131558601;

    public static int ID_7F0D0086 = 2131558534;
    public static int ID_7F0D00CA = 2131558602;

    public static int ID_7F0D008B = 2131558539;
    public static int ID_7F0D00CB = 2131558603;

    public static int ID_7F0D008C = 2131558540;
    public static int ID_7F0D00CC = 2131558604;

    public static int ID_7F0D008D = 2131558541;
    public static int ID_7F0D00CD = 2131558605;

    public static int ID_7F0D008E = 2131558542;
    public static int ID_7F0D00CE = 2131558606;

    public static int ID_7F0D0090 = 2131558544;
    public static int ID_7F0D00CF = 2131558607;

    public static int ID_7F0D0091 = 2131558545;
    public static int ID_7F0D00D1 = 2131558609;

    public static int ID_7F0D0092 = 2131558546;
    public static int ID_7F0D00D2 = 2131558610;

    public static int ID_7F0D0093 = 2131558547;
    public static int ID_7F0D00D5 = 2131558613;

    public static int ID_7F0D0094 = 2131558548;
    public static int ID_7F0D00D6 = 2131558614;

    public static int ID_7F0D0095 = 2131558549;
    public static int ID_7F0D00D7 = 2131558615;

    public static int ID_7F0D0096 = 2131558550;
    public static int ID_7F0D00D8 = 2131558616;

    public static int ID_7F0D0097 = 2131558551;
    public static int ID_7F0D00D9 = 2131558617;

    public static int ID_7F0D0099 = 2131558553;
    public static int ID_7F0D00DA = 2131558618;

    public static int ID_7F0D009A = 2131558554;
    public static int ID_7F0D00DB = 2131558619;

    public static int ID_7F0D009C = 2131558556;
    public static int ID_7F0D00DC = 2131558620;

    /**
     * From here rows gain a leading entry and the other sequences move one place right.
     * ID_7F0D001C (0x1C = 28, value 2131558428) is the smallest value in this table.
     */
    public static int ID_7F0D001C = 2131558428;
    public static int ID_7F0D009D = 2131558557;
    public static int ID_7F0D00DD = 2131558621;

    public static int ID_7F0D001E = 2131558430;
    public static int ID_7F0D009E = 2131558558;
    public static int ID_7F0D00DE = 2131558622;

    public static int ID_7F0D0020 = 2131558432;
    public static int ID_7F0D009F = 2131558559;
    public static int ID_7F0D00DF = 2131558623;

    public static int ID_7F0D0021 = 2131558433;
    public static int ID_7F0D00A0 = 2131558560;
    public static int ID_7F0D00E0 = 2131558624;

    public static int ID_7F0D003C = 2131558460;
    public static int ID_7F0D00A1 = 2131558561;
    public static int ID_7F0D00E1 = 2131558625;

    public static int ID_7F0D003E = 2131558462;
    public static int ID_7F0D00A2 = 2131558562;
    public static int ID_7F0D00E2 = 2131558626;

    public static int ID_7F0D005C = 2131558492;
    public static int ID_7F0D00A3 = 2131558563;
    public static int ID_7F0D00E3 = 2131558627;

    public static int ID_7F0D005E = 2131558494;
    public static int ID_7F0D00A4 = 2131558564;
    public static int ID_7F0D00E4 = 2131558628;

    public static int ID_7F0D005F = 2131558495;
    public static int ID_7F0D00A5 = 2131558565;
    public static int ID_7F0D00E6 = 2131558630;

    public static int ID_7F0D0063 = 2131558499;
    public static int ID_7F0D00A7 = 2131558567;
    public static int ID_7F0D00E7 = 2131558631;

    public static int ID_7F0D0064 = 2131558500;
    public static int ID_7F0D00A8 = 2131558568;
    public static int ID_7F0D00E8 = 2131558632;

    public static int ID_7F0D0065 = 2131558501;
    public static int ID_7F0D00A9 = 2131558569;
    public static int ID_7F0D00E9 = 2131558633;

    public static int ID_7F0D0066 = 2131558502;
    public static int ID_7F0D00AA = 2131558570;
    public static int ID_7F0D00EA = 2131558634;

    public static int ID_7F0D0067 = 2131558503;
    public static int ID_7F0D00AB = 2131558571;
    public static int ID_7F0D00EB = 2131558635;

    public static int ID_7F0D0070 = 2131558512;
    public static int ID_7F0D00AC = 2131558572;
    public static int ID_7F0D00EC = 2131558636;

    public static int ID_7F0D0071 = 2131558513;
    public static int ID_7F0D00AF = 2131558575;
    /**
     * Third position: ID_7F0D00EC (0xEC = 236, value 2131558636) is followed by ID_7F0D0158 (0x158
     * = 344, value 2131558744), a step of 108.
     */
    public static int ID_7F0D0158 = 2131558744;

    public static int ID_7F0D0072 = 2131558514;
    public static int ID_7F0D00B0 = 2131558576;
    public static int ID_7F0D0160 = 2131558752;

    public static int ID_7F0D0073 = 2131558515;
    public static int ID_7F0D00B1 = 2131558577;
    public static int ID_7F0D0164 = 2131558756;

    public static int ID_7F0D0074 = 2131558516;
    public static int ID_7F0D00B2 = 2131558578;
    public static int ID_7F0D0165 = 2131558757;

    public static int ID_7F0D0075 = 2131558517;
    public static int ID_7F0D00B3 = 2131558579;
    public static int ID_7F0D0166 = 2131558758;

    public static int ID_7F0D0076 = 2131558518;
    public static int ID_7F0D00B4 = 2131558580;
    public static int ID_7F0D016B = 2131558763;

    public static int ID_7F0D0077 = 2131558519;
    public static int ID_7F0D00B7 = 2131558583;
    public static int ID_7F0D016C = 2131558764;

    public static int ID_7F0D0078 = 2131558520;
    public static int ID_7F0D00B8 = 2131558584;
    /**
     * ID_7F0D016D (0x16D = 365, value 2131558765) is the largest value in this table. Its sequence
     * ends here, and the rows after it have two entries.
     */
    public static int ID_7F0D016D = 2131558765;

    public static int ID_7F0D0079 = 2131558521;
    public static int ID_7F0D00B9 = 2131558585;

    public static int ID_7F0D007A = 2131558522;
    public static int ID_7F0D00BA = 2131558586;

    /**
     * Last row. ID_7F0D007B (2131558523) is one below the first row's ID_7F0D007C, so in sorted
     * order the table wraps from its last row to its first, with no value repeated.
     */
    public static int ID_7F0D007B = 2131558523;
    public static int ID_7F0D00BC = 2131558588;

    // Named layouts (used as item view types too) and tracking strings the code reads, pointing
    // at the R of the manifest package.
    public static int AD_HOC_STREAM_ITEM = R.layout.image_text2;
    public static int BLANK_ROW = R.layout.blank_row;
    /**
     * These four hold string resource ids, not text; getString on a Context or Resources turns one
     * into its text.
     */
    public static int EXTRA_KEY = R.string.bindings_ad_hoc_extra_key;
    public static int EXTRA_VALUE = R.string.bindings_ad_hoc_extra_value;
    public static int GOAL_ROW = R.layout.grouped_card;
    public static int I0 = R.layout.player_match_stats;
    public static int LAYOUT = R.layout.collapsing_tabs;
    public static int LIVE_BUTTON_CLICK = R.string.bindings_ad_hoc_live_button_click;
    public static int MATCH_DETAIL_LAYOUT = R.layout.match_detail;
    public static int PROMO_CAROUSEL_ITEM = R.layout.image_frame;
    public static int SUBSTITUTION_ROW = R.layout.detail_panel;
    public static int VIEW_EVENT = R.string.bindings_ad_hoc_view_event;
    public static int actionItem = R.layout.button;
    public static int broadcasterItem = R.layout.paired_labels;
    public static int broadcasterLogo = R.layout.broadcaster_logo;
    public static int c1 = R.layout.guideline_detail;
    public static int caption = R.layout.caption;
    public static int card = R.layout.card;
    public static int cardDetail = R.layout.card_detail;
    public static int carouselSquadPlayerLayout = R.layout.image_text3;
    public static int collapsingListScreen = R.layout.collapsing_list_screen;
    public static int detail_rows = R.layout.detail_rows;
    public static int dualActionItem = R.layout.two_tone_buttons;
    public static int exclusive_tag_view = R.layout.exclusive_tag_view;
    public static int extendedDetail = R.layout.extended_detail;
    public static int filter_header = R.layout.filter_header;
    /**
     * Field names and layout names often differ, as with fragmentFixtures reading empty_list, so
     * the layout file to edit is the name on the right.
     */
    public static int fragmentAccount = R.layout.detail_header;
    public static int fragmentArticleDetail = R.layout.video_detail;
    public static int fragmentFixtures = R.layout.empty_list;
    public static int fragmentLineups = R.layout.team_tabs;
    public static int fragmentPlayerProfile = R.layout.swipe_recycler;
    public static int fragment_favourites = R.layout.included_list;
    public static int fragment_home = R.layout.collapsing_recycler;
    public static int fragment_match = R.layout.empty_state_recycler;
    public static int fragment_notification_details = R.layout.rows_recycler_screen;
    public static int fragment_radio_bar = R.layout.fragment_radio_bar;
    public static int iconActionItem = R.layout.image_text_pair2;
    public static int iconLabel = R.layout.icon_label;
    public static int imageTextFrame = R.layout.image_text_frame;
    public static int itemAllFavouritesHeader = R.layout.item_all_favourites_header;
    public static int itemAllMyFavourite = R.layout.image_text_image;
    public static int itemFavouritesBanner = R.layout.card_row;
    public static int itemFavouritesFooter = R.layout.item_favourites_footer;
    public static int itemMyFavourite = R.layout.image_text_images;
    public static int itemSelectableFavourite = R.layout.image_text_row;
    public static int item_article_header_image = R.layout.item_overlay;
    /**
     * item_article_hero and item_video_hero both read extended_controls, so their values are
     * equal.
     */
    public static int item_article_hero = R.layout.extended_controls;
    /**
     * item_article_video and item_video_card both read player_controls and likewise hold one
     * value.
     */
    public static int item_article_video = R.layout.player_controls;
    public static int item_google_ads = R.layout.linear;
    public static int item_notification_details_header = R.layout.image_text_pair;
    public static int item_video_card = R.layout.player_controls;
    public static int item_video_hero = R.layout.extended_controls;
    public static int item_video_play_list = R.layout.item_video_play_list;
    public static int item_video_play_list_all = R.layout.item_video_play_list_all;
    public static int item_video_play_list_check = R.layout.switch_row2;
    public static int item_video_play_list_title = R.layout.image_dual_text;
    public static int item_video_widget = R.layout.item_video_widget;
    public static int ladderRowLayout = R.layout.ladder_row;
    public static int ladder_group_header = R.layout.ladder_group_header;
    public static int layoutNotificationsFooter = R.layout.title;
    public static int layoutNotificationsHeader = R.layout.empty_message;
    public static int layoutNotificationsItem = R.layout.image_image_text;
    public static int layoutSwitchableNotificationItem = R.layout.toggle_row;
    public static int listRefresh = R.layout.list_refresh;
    public static int lottieEmpty = R.layout.lottie_empty;
    public static int manageFavouritesHeader = R.layout.button_row;
    public static int manageFavouritesItem = R.layout.item_icon_text;
    public static int matchCarouselItem = R.layout.match_item;
    public static int matchCentreVideoCarouselItem = R.layout.seek_bar_tag;
    public static int matchOddsItem = R.layout.label_icon;
    public static int match_centre = R.layout.match_centre;
    public static int mediaControllerLayout = R.layout.media_controller_layout;
    public static int moreMenuLinkItem = R.layout.image_pair;
    public static int movableFavouritesItem = R.layout.image_pair2;
    public static int newsLayout = R.layout.list_screen;
    public static int overviewOfficialItem = R.layout.text_pair;
    public static int playerStatsHeaderLayout = R.layout.player_stats_header;
    public static int playerStatsLayout = R.layout.player_stats;
    public static int playerStatsTabsLayout = R.layout.player_stats_tabs;
    /**
     * Shares its name with ResourceIdsPrimary.radio_group, but this one is a layout id. R gives
     * different resource types different numbers, so the two values never match.
     */
    public static int radio_group = R.layout.radio_group;
    public static int rowViewType = R.layout.text_pair3;
    public static int seasonLayout = R.layout.season;
    public static int settingsFooter = R.layout.text_only;
    public static int spacerItem = R.layout.spacer_item;
    public static int squadListLayout = R.layout.recycler_with_buttons;
    public static int squadPlayerLayout = R.layout.image_text;
    public static int statsLayout = R.layout.refreshable_list;
    public static int summaryBookingRowItem = R.layout.grouped_item;
    public static int textItem = R.layout.text_pair2;
    public static int textInput = R.layout.text_input;
    public static int toolbarList = R.layout.toolbar_list;
    public static int versionItem = R.layout.text_only3;
    public static int videoPlayerLayout = R.layout.video_list;
    public static int w1 = R.layout.w1;
    public static int webViewLayout = R.layout.web_page;
}
