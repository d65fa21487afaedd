// Stands in for com.conviva.api.ContentMetadata (Conviva SDK, not served): only its stream types.
package com.conviva.api;

public class ContentMetadata {
    public enum StreamType {
        UNKNOWN, LIVE, VOD
    }
}
