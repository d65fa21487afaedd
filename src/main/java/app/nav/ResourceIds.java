/*
 * Gives short names to string resource ids read by shared UI code: relative-time texts, onboarding
 * location states, ad request extras, menu entries, generic account states, ad targeting keys, and
 * on/off labels. Each field only stores the id, so the text is resolved later from resources.
 */
package app.nav;

import au.com.norvilio.R;

/** String resources read by the shared UI parts. */
public final class ResourceIds {

    /**
     * The private constructor stops the class from being instantiated; it holds constants only.
     */
    private ResourceIds() {
    }

    /**
     * The one-letter fields x, y, B, F and H hold the ui_hours_ago, ui_time_just_now,
     * ui_minutes_ago, ui_seconds_ago and ui_time_ago strings.
     */
    public static final int x = R.string.ui_hours_ago;
    public static final int y = R.string.ui_time_just_now;
    public static final int B = R.string.ui_minutes_ago;
    public static final int F = R.string.ui_seconds_ago;
    public static final int H = R.string.ui_time_ago;
    public static final int locationAvailable = R.string.onboarding_location_available;
    public static final int locationUnavailable = R.string.onboarding_location_unavailable;
    /**
     * adRequestExtraKey and adRequestExtraValue form one key and value pair for an ad request.
     */
    public static final int adRequestExtraKey = R.string.ui_ad_extra_key;
    public static final int adRequestExtraValue = R.string.ui_ad_extra_value;
    /**
     * Each labelNNN field takes its number from its resource name, ui_label_NNN.
     */
    public static final int label214 = R.string.ui_label_214;
    public static final int label575 = R.string.ui_label_575;
    public static final int label684 = R.string.ui_label_684;
    public static final int label685 = R.string.ui_label_685;
    public static final int label716 = R.string.ui_label_716;
    public static final int label737 = R.string.ui_label_737;
    public static final int label6231 = R.string.ui_label_6231;
    public static final int howto = R.string.ui_menu_howto;
    public static final int privacy = R.string.ui_menu_privacy;
    public static final int rate = R.string.ui_menu_rate;
    public static final int share = R.string.ui_menu_share;
    public static final int feedback = R.string.ui_menu_feedback;
    public static final int about = R.string.ui_menu_about;
    public static final int COMMON_ERROR = R.string.account_generic_error;
    public static final int STRING_GENERIC_IDLE = R.string.account_generic_idle;
    public static final int STRING_GENERIC_LOADING = R.string.account_generic_loading;
    public static final int loadingErrorMessage = R.string.account_loading_error;
    public static final int premium = R.string.ui_menu_premium;
    /**
     * The team, club and np targeting keys, plus npTargetingValue, are all lead_ strings.
     */
    public static final int teamTargetingKey = R.string.lead_team_targeting_key;
    public static final int clubTargetingKey = R.string.lead_club_targeting_key;
    public static final int npTargetingKey = R.string.lead_np_targeting_key;
    public static final int npTargetingValue = R.string.lead_np_targeting_value;
    /**
     * These form two pairs of opposite labels: on/off and enabled/disabled.
     */
    public static final int label_on = R.string.rows_label_on;
    public static final int label_off = R.string.rows_label_off;
    public static final int label_enabled = R.string.rows_label_enabled;
    public static final int label_disabled = R.string.rows_label_disabled;
}
