/*
 * Holds static string resource ids drawn from R's ui_, fav_ and rows_ names. The private
 * constructor keeps the class from being instantiated.
 */
package com.norvilio.onboarding;

import au.com.norvilio.R;

/** String resources of the settings menu rows. */
public final class OnboardingStrings {

    private OnboardingStrings() {
    }

    public static final int toggledLabel = R.string.ui_toggle_on;
    public static final int untoggledLabel = R.string.ui_toggle_off;
    public static final int versionLabel = R.string.ui_version_label;
    public static final int sportHeader = R.string.fav_sport_header;
    public static final int favourites_title = R.string.rows_favourites_title;
    public static final int odds_header = R.string.rows_odds_header;
}
