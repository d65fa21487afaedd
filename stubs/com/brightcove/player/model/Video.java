// Stands in for com.brightcove.player.model.Video (Brightcove player SDK, not served): a catalog video
// with its id, name, duration and one HLS source.
package com.brightcove.player.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class Video {
    private final Map<String, Object> properties = new HashMap<>();
    private final Map<DeliveryType, SourceCollection> sourceCollections = new HashMap<>();

    public Video(String id, String name, long durationMs, String url) {
        properties.put("id", id);
        properties.put("name", name);
        properties.put("duration", durationMs);
        sourceCollections.put(DeliveryType.HLS,
                new SourceCollection(new LinkedHashSet<>(Collections.singleton(new Source(url)))));
    }

    public String getId() {
        return (String) properties.get("id");
    }

    public String getName() {
        return (String) properties.get("name");
    }

    public long getDuration() {
        return (Long) properties.get("duration");
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public Map<DeliveryType, SourceCollection> getSourceCollections() {
        return sourceCollections;
    }
}
