/*
 * Holds layout resource ids in static fields. The private constructor keeps the class from being
 * instantiated.
 */
package com.norvilio.onboarding;

import au.com.norvilio.R;

/** Layouts of the onboarding screens. */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int fragmentLocation = R.layout.onboarding_fragment_location;
    public static final int fragmentOnBoardingLoading = R.layout.onboarding_fragment_loading;
}
