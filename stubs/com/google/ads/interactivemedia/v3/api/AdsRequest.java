// Stands in for com.google.ads.interactivemedia.v3.api.AdsRequest (Google IMA SDK, not served): the
// ad tag an ad request asks for.
package com.google.ads.interactivemedia.v3.api;

public interface AdsRequest {
    String getAdTagUrl();

    void setAdTagUrl(String adTagUrl);
}
