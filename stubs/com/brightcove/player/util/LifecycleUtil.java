// Stands in for com.brightcove.player.util.LifecycleUtil (Brightcove player SDK, not served): relays
// the host fragment's lifecycle to the player's event emitter as the SDK's lifecycle events.
package com.brightcove.player.util;

import android.os.Bundle;

import com.brightcove.player.view.BaseVideoView;

import java.util.HashMap;
import java.util.Map;

public class LifecycleUtil {
    private final BaseVideoView videoView;

    public LifecycleUtil(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    private void emit(String type) {
        videoView.getEventEmitter().emit(type, null);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        emit("activityCreated");
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        emit("fragmentViewStateRestored");
    }

    public void fragmentOnStart() {
        emit("fragmentStarted");
    }

    public void fragmentOnResume() {
        emit("fragmentResumed");
    }

    public void fragmentOnPause() {
        emit("fragmentPaused");
    }

    public void fragmentOnStop() {
        emit("fragmentStopped");
    }

    public void fragmentOnSaveInstanceState(Bundle outState) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("instanceState", outState);
        videoView.getEventEmitter().emit("fragmentSaveInstanceState", properties);
    }

    public void onDestroyView() {
        emit("fragmentDestroyedView");
    }

    public void fragmentOnDestroy() {
        emit("fragmentDestroyed");
    }

    public void onDetach() {
        emit("fragmentDetached");
    }
}
