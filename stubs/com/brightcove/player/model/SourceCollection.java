// Stands in for com.brightcove.player.model.SourceCollection (Brightcove player SDK, not served).
package com.brightcove.player.model;

import java.util.Set;

public class SourceCollection {
    private final Set<Source> sources;

    public SourceCollection(Set<Source> sources) {
        this.sources = sources;
    }

    public Set<Source> getSources() {
        return sources;
    }
}
