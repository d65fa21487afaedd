// Stands in for com.brightcove.player.model.DeliveryType (Brightcove player SDK, not served).
package com.brightcove.player.model;

public enum DeliveryType {
    HLS, MP4, DASH
}
