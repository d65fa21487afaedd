package com.norvilio.onboarding;

import au.com.norvilio.R;

/** Titles of the onboarding screens. */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int locationTitle = R.string.onboarding_location_title;
}
