// Stands in for Google Mobile Ads' MobileAds entry point (play-services-ads, not served): it keeps
// the request configuration; there is no ad network behind it.
package com.google.android.gms.ads;

public final class MobileAds {
    private static RequestConfiguration configuration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return configuration;
    }
}
