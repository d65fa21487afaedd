// Stands in for com.brightcove.player.edge.Catalog (Brightcove Playback API client, not served): it
// answers findVideoByID from the API stand-in's videos (apistandin.ApiDataSet, by "video_id"), and
// fails with "VIDEO_NOT_FOUND" (also emitted as an "error" event) for any other id. No network.
package com.brightcove.player.edge;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;

import java.util.HashMap;
import java.util.Map;

import apistandin.ApiDataSet;

public class Catalog {
    private final EventEmitter emitter;
    private final String accountId;

    Catalog(EventEmitter emitter, String accountId) {
        this.emitter = emitter;
        this.accountId = accountId;
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        for (Map<String, ?> video : new ApiDataSet().getVideos()) {
            if (String.valueOf(video.get("video_id")).equals(videoId)) {
                listener.onVideo(new Video(videoId, String.valueOf(video.get("name")),
                        ((Number) video.get("duration")).longValue(),
                        "https://edge.example/" + accountId + "/" + videoId + ".m3u8"));
                return;
            }
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("error_code", "VIDEO_NOT_FOUND");
        properties.put("errorMessage", "No video " + videoId);
        emitter.emit("error", properties);
        listener.onError("VIDEO_NOT_FOUND");
    }

    public static class Builder {
        private final EventEmitter emitter;
        private final String accountId;

        public Builder(EventEmitter emitter, String accountId) {
            this.emitter = emitter;
            this.accountId = accountId;
        }

        public Builder setPolicy(String policy) {
            return this;
        }

        public Catalog build() {
            return new Catalog(emitter, accountId);
        }
    }
}
