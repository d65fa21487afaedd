// Stands in for com.brightcove.player.analytics.Analytics (Brightcove player SDK, not served): the
// player's analytics settings; nothing is sent.
package com.brightcove.player.analytics;

public class Analytics {
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
