// Stands in for com.brightcove.ima.GoogleIMAComponent (Brightcove's Google IMA plugin, not served):
// on a video's first "play" it asks the app for its ad requests ("adsRequestForVideo", answered with
// the "adsRequests" property through respond). With an https ad tag it holds the content back, plays
// a pre-roll that shows nothing (adBreakStarted, adStarted, adCompleted, adBreakCompleted) and then
// starts the content; with another non-empty tag it reports "adError" and plays the content; with no
// tag the content plays at once.
package com.brightcove.ima;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdsRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleIMAComponent {
    private final BaseVideoView videoView;
    private final EventEmitter eventEmitter;
    private boolean adsHandled;

    GoogleIMAComponent(BaseVideoView videoView, EventEmitter eventEmitter) {
        this.videoView = videoView;
        this.eventEmitter = eventEmitter;
        eventEmitter.on("didSetVideo", event -> adsHandled = false);
        eventEmitter.on("play", this::onPlay);
    }

    private void onPlay(Event play) {
        if (adsHandled) return;
        adsHandled = true;
        Map<String, Object> properties = new HashMap<>();
        properties.put("video", videoView.getCurrentVideo());
        eventEmitter.request("adsRequestForVideo", properties, answer -> {
            @SuppressWarnings("unchecked")
            List<AdsRequest> requests = (List<AdsRequest>) answer.getProperties().get("adsRequests");
            String tag = requests == null || requests.isEmpty() ? null : requests.get(0).getAdTagUrl();
            if (tag == null || tag.isEmpty()) return;
            if (!tag.startsWith("https://")) {
                eventEmitter.emit("adError", Collections.singletonMap("error", new AdError("Bad ad tag: " + tag)));
                return;
            }
            play.preventDefault();
            Map<String, Object> ad = new HashMap<>();
            ad.put("adTagUrl", tag);
            eventEmitter.emit("adBreakStarted", ad);
            eventEmitter.emit("adStarted", ad);
            eventEmitter.emit("adCompleted", ad);
            eventEmitter.emit("adBreakCompleted", ad);
            videoView.start();
        });
    }

    public static class Builder {
        private final BaseVideoView videoView;
        private final EventEmitter eventEmitter;

        public Builder(BaseVideoView videoView, EventEmitter eventEmitter) {
            this.videoView = videoView;
            this.eventEmitter = eventEmitter;
        }

        public Builder setUseAdRules(boolean useAdRules) {
            return this;
        }

        public GoogleIMAComponent build() {
            return new GoogleIMAComponent(videoView, eventEmitter);
        }
    }
}
