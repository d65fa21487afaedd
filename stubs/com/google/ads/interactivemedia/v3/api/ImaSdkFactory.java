// Stands in for com.google.ads.interactivemedia.v3.api.ImaSdkFactory (Google IMA SDK, not served):
// makes ad requests; nothing is fetched.
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest() {
            private String adTagUrl;

            @Override
            public String getAdTagUrl() {
                return adTagUrl;
            }

            @Override
            public void setAdTagUrl(String url) {
                adTagUrl = url;
            }
        };
    }
}
