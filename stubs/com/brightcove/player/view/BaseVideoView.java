// Stands in for com.brightcove.player.view.BaseVideoView (Brightcove player SDK, not served): a player
// that plays nothing but keeps a playlist, a play state and a playhead, and reports what a player
// reports (didSetVideo, play, didPlay, didPause, didSeekTo, progress, didStop, completed) on its
// event emitter; while playing, the playhead moves on a second each second with a "progress" report.
// "play" can be prevented by a listener (the ad plugin does, to run a pre-roll).
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brightcove.player.analytics.Analytics;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Emits only the outcome of pause, seek and stop (didPause, didSeekTo, didStop), with no "pause",
 * "seekTo" or "stop" event before it. The SDK's video view emits those requests first and its
 * display acts on them, so listeners for them hear nothing here.
 */
public class BaseVideoView extends FrameLayout {
    private final EventEmitter eventEmitter = new EventEmitter();
    private final ExoPlayerVideoDisplayComponent videoDisplay = new ExoPlayerVideoDisplayComponent();
    private final List<Video> videos = new ArrayList<>();
    private final Analytics analytics = new Analytics();
    private BrightcoveMediaController mediaController;
    private boolean playing;
    private int position;
    private final Handler ticker = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Video video = getCurrentVideo();
            if (!playing || video == null) return;
            position = (int) Math.min(position + TICK_MS, video.getDuration());
            eventEmitter.emit("progress", playhead());
            if (position >= video.getDuration()) {
                playing = false;
                eventEmitter.emit("completed", playhead());
            } else {
                ticker.postDelayed(this, TICK_MS);
            }
        }
    };
    private static final int TICK_MS = 1000;

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public ExoPlayerVideoDisplayComponent getVideoDisplay() {
        return videoDisplay;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public BrightcoveMediaController getBrightcoveMediaController() {
        return mediaController;
    }

    public BrightcoveMediaController getMediaController() {
        return mediaController;
    }

    public void setMediaController(BrightcoveMediaController controller) {
        mediaController = controller;
    }

    public Video getCurrentVideo() {
        return videos.isEmpty() ? null : videos.get(0);
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        return position;
    }

    public void add(Video video) {
        videos.add(video);
        if (videos.size() == 1) {
            position = 0;
            Map<String, Object> properties = new HashMap<>();
            properties.put("video", video);
            eventEmitter.emit("didSetVideo", properties);
        }
    }

    public void clear() {
        videos.clear();
        playing = false;
        ticker.removeCallbacks(tick);
        position = 0;
    }

    public void start() {
        Video video = getCurrentVideo();
        if (video == null || playing) return;
        if (eventEmitter.emit("play", playhead()).isPrevented()) return;
        playing = true;
        ticker.postDelayed(tick, TICK_MS);
        Map<String, Object> properties = playhead();
        properties.put("duration", video.getDuration());
        properties.put("video", video);
        eventEmitter.emit("didPlay", properties);
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        ticker.removeCallbacks(tick);
        eventEmitter.emit("didPause", playhead());
    }

    public void seekTo(int msec) {
        Video video = getCurrentVideo();
        position = Math.max(0, video == null ? msec : (int) Math.min(msec, video.getDuration()));
        eventEmitter.emit("didSeekTo", playhead());
    }

    /** Jumps to the end of the stream's window, its live edge. */
    public void seekToLive() {
        Video video = getCurrentVideo();
        if (video != null) seekTo((int) video.getDuration());
    }

    public void stopPlayback() {
        if (getCurrentVideo() == null) return;
        playing = false;
        ticker.removeCallbacks(tick);
        eventEmitter.emit("didStop", playhead());
    }

    private Map<String, Object> playhead() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("playheadPosition", (long) position);
        return properties;
    }
}
