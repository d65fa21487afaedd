// Stands in for com.brightcove.player.model.Source (Brightcove player SDK, not served): a stream URL.
package com.brightcove.player.model;

public class Source {
    private final String url;

    public Source(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url;
    }
}
