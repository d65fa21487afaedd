// Stands in for Google Mobile Ads' AdListener (com.google.android.gms:play-services-ads, not served).
// Only the callbacks the app overrides: the stand-in ad views call them after a load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
