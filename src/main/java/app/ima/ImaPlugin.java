/*
 * Connects the player's event bus to the Google IMA ad SDK. It listens for playback and lifecycle
 * events, asks other components for ad requests with an adsRequestForVideo request, sends those
 * requests through an AdsLoader, and turns the resulting AdsManager's callbacks back into player
 * events such as adStarted and adBreakCompleted. Without ad rules, each content cue point starts a
 * new round of requests, served one after another through adIndex. With ad rules, one request per
 * video yields a manager whose cue points are pushed to the player, and the manager is initialized
 * when play arrives. The shared fields isPresentingAd, originalEvent, playRequested and
 * adsManagerState decide which held player event is replayed when ads finish, fail or are absent.
 */
package app.ima;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.brightcove.player.ads.AdAsset;
import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Default;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Video;
import com.brightcove.player.util.Objects;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tracking.AdTracker;
import adtag.AdTagEncoder;

@ListensFor(events = {"activityCreated",
        "activityPaused",
        "activityResumed",
        "activitySaveInstanceState",
        "activityStarted",
        "activityDestroyed",
        "completed",
        "cuePoint",
        "fragmentCreatedView",
        "fragmentPaused",
        "fragmentResumed",
        "fragmentSaveInstanceState",
        "fragmentStarted",
        "fragmentDestroyed",
        "play",
        "progress",
        "seekTo",
        "willChangeVideo",
        "videoDurationChanged",
        "adsManagerLoaded",
        "didFailToPlayAd",
        "showMediaControls"
})
@Emits(events = {"adBreakCompleted",
        "adCompleted",
        "adError",
        "adPaused",
        "adProgress",
        "adResumed",
        "adBreakStarted",
        "adStarted",
        "completed",
        "error",
        "pause",
        "play",
        "willInterruptContent",
        "willResumeContent",
        "registerPlugin",
        "setCuePoints",
        "adsManagerLoaded",
        "adsRequestForVideo",
        "didFailToPlayAd",
        "showSeekControls",
        "hideSeekControls"
})
public class ImaPlugin extends AbstractComponent implements AdErrorEvent.AdErrorListener,
        AdsLoader.AdsLoadedListener,
        AdEvent.AdEventListener,
        ContentProgressProvider {
    // Log tag for this class's own log calls; PlayListener logs under its own class name instead.
    private static final String TAG = "m";
    // Content video taken from the nextVideo property of willChangeVideo; requestAdsOnPlay returns
    // at once while it is null.
    @Nullable
    private Video video;
    // Cue point list from the latest cuePoint event; it is passed on in adsRequestForVideo and ad
    // event properties and emptied by resetAds.
    private ArrayList<CuePoint> cuePoints;
    // Set in onAdsManagerLoaded; null before the first load and after releaseAdsManager, so every
    // use checks for null first.
    @Nullable
    private AdsManager adsManager;
    // Loader bound to the current display container; createAdsLoader rebuilds it for each ad round
    // and registers this plugin as its error and loaded listener.
    @Nullable
    private AdsLoader adsLoader;
    // Created per ad round in requestAdsOnPlay and released on reset, video change, a new round or
    // ALL_ADS_COMPLETED; the current ad and playhead position are read from it.
    @Nullable
    private AdBreakHandler adBreakHandler;
    @Nullable
    private AdDisplayContainer adDisplayContainer;
    // Index into adsRequests of the request being served: -1 while the request reply is pending, 0
    // once requests arrive, then advanced by playNextAdRequest.
    private int adIndex;
    // True from willInterruptContent until emitResumeContent or a video change; while set, play
    // and seekTo events are stopped and content progress reads as not ready.
    private boolean isPresentingAd;
    // Set when a video change interrupts an ad and cleared only when the next batch of requests
    // arrives; while set, no held event is attached or replayed.
    private boolean isSwitchingVideos;
    // Tracks adsManager through the AdsManagerState steps; onPause and onResume act only in
    // INITIALIZED or STARTED, and PlayListener acts on LOADED and LOADING.
    private AdsManagerState adsManagerState;
    // Set by each completed event and cleared after each play event, so it is true only while a
    // completed event is the latest one seen.
    private boolean playRequested;
    private boolean isPaused;
    // Content duration and playhead in ms from progress events; both are reset to -1 on a video
    // change, so getContentProgress reports not ready until the next progress event.
    private long duration;
    private long playheadPosition;
    // Player event held back while ads run: a play, a completed event, or the cuePoint's original
    // event. It is re-emitted once ads end, fail or are absent, then cleared.
    private Event originalEvent;
    // Set by videoDurationChanged and cleared on a video change; CONTENT_PAUSE_REQUESTED waits for
    // it before pausing content.
    private boolean durationKnown;
    @NonNull
    private List<AdsRequest> adsRequests = new ArrayList<>();
    // Target of the last positive seek made while the playback controller has ads disabled, or -1;
    // shouldDiscardAdBreak drops ad-rules breaks scheduled before it.
    private long seekPosition = -1L;
    @VisibleForTesting
    public AdTracker adTracker;
    private final AdsRequestSender requestSender;
    // Parameters handed to AdTagEncoder when a matching ad tag URL is encoded for event
    // properties.
    private HashMap<String, Object> adTagParams = new HashMap<>();
    // Extra values passed to requestSender together with each batch of requests, before the first
    // request is sent.
    @NonNull
    private Map<String, String> requestExtras = new LinkedHashMap<>();
    private BaseVideoView videoView;
    // Fixed at build time; selects the ad-rules flow over the per-cue-point flow in almost every
    // handler below.
    private boolean useAdRules;
    @NonNull
    private final AdHelper adHelper;
    @NonNull
    private final ImaSdkFactory sdkFactory;
    @NonNull
    private final ImaSdkSettings sdkSettings;
    @NonNull
    private final AdsRenderingSettings renderingSettings;

    /**
     * builder for creating an Ima Plugin with optional customizations.
     */
    public static class Builder {
        @NonNull
        private final BaseVideoView videoView;
        @NonNull
        private final EventEmitter eventEmitter;
        /**
         * IMA SDK settings.
         */
        @NonNull
        private ImaSdkSettings sdkSettings;
        /**
         * settings for rendering ads.
         */
        @NonNull
        private AdsRenderingSettings renderingSettings;
        /**
         * abstraction for displaying ads in the ImaPlugin.
         */
        @NonNull
        private AdHelper adHelper;
        /**
         * indicates whether to use Ad Rules.
         */
        private boolean useAdRules;

        /**
         * builder for creating an ImaPlugin with optional customizations
         * by chaining setter methods.
         *
         * @param videoView the parent component needed to listen for events
         * @param eventEmitter the emitter to listen for events from it and
         *                     send events to it.
         */
        public Builder(@NonNull BaseVideoView videoView,
                       @NonNull EventEmitter eventEmitter) {
            this.videoView = videoView;
            this.eventEmitter = eventEmitter;

            // The defaults come from the SDK factory singleton, so build() works with no setters
            // called; the mp4 and webm list is applied only when the rendering settings hold no
            // MIME types.
            final ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
            sdkSettings = sdkFactory.createImaSdkSettings();
            renderingSettings = sdkFactory.createAdsRenderingSettings();
            if (renderingSettings.getMimeTypes() == null) {                                         // pragma: no branch
                renderingSettings.setMimeTypes(getSupportedMimeTypes());
            }
            // The default AdHelper is bound to the same view; it supplies the ad container and the
            // display containers built for each round.
            adHelper = new AdHelperFactory(videoView);
        }

        /**
         * @param useAdRules true to use ad rules.
         * @return the Builder for chaining setter method calls.
         */
        public Builder setUseAdRules(final boolean useAdRules) {
            this.useAdRules = useAdRules;
            return this;
        }

        /**
         * @return ImaPlugin with the current builder settings.
         */
        public ImaPlugin build() {
            // The plugin constructor registers listeners and emits registerPlugin, so each build()
            // call attaches another plugin to the emitter.
            return new ImaPlugin(this);
        }
    }

    // Fills in player type and version from the app's string resources only where the settings
    // hold null or blank values, so values set earlier are kept. It reads videoView's context, so
    // videoView must be assigned before it runs.
    private void applyPlayerInfo(ImaSdkSettings settings) {
        Objects.requireNonNull(settings, "settings must not be null");
        String playerType = settings.getPlayerType();
        // if playerType is not set...
        if (playerType == null || playerType.trim().isEmpty()) {
            playerType = videoView.getContext().getString(ImaStrings.player_type);
            settings.setPlayerType(playerType);
        }

        String playerVersion = settings.getPlayerVersion();
        if (playerVersion == null || playerVersion.trim().isEmpty()) {
            playerVersion = videoView.getContext().getString(ImaStrings.player_version);
            settings.setPlayerVersion(playerVersion);
        }
    }

    /**
     * cancel ongoing tasks and remove resources.
     */
    private void resetAds() {
        // Loader listeners are removed first so the old loader stops calling back into this
        // plugin. Releasing the manager also sets the state to DESTROYED. The request and cue
        // point lists are emptied in place rather than replaced.
        removeAdsLoaderListeners();
        releaseAdBreakHandler();
        releaseAdsManager();
        adsRequests.clear();
        if (cuePoints != null) {                                                    // pragma: no branch
            cuePoints.clear();
        }
        if (adDisplayContainer != null) {                                           // pragma: no branch
            //noinspection deprecation
            adDisplayContainer.destroy();
        }
    }

    // adsLoader ends up null whether or not one existed, so createAdsLoader can always call this
    // before building a new loader.
    private void removeAdsLoaderListeners() {
        if (adsLoader != null) {
            adsLoader.removeAdErrorListener(this);
            adsLoader.removeAdsLoadedListener(this);
        }
        adsLoader = null;
    }

    /**
     * create a new AdTracker for the upcoming ad requests.
     */
    private void createAdTracker() {
        // The tracker takes the current handler and the live adsRequests list, so it has to be
        // rebuilt whenever the handler changes; requestAdsOnPlay does this right after
        // setupAdContainer.
        adTracker = new AdTracker(eventEmitter, adBreakHandler, getAdsRequests(),
                videoView, adHelper.getAdContainer());
    }

    /**
     * release the Ads Manager.
     */
    private void releaseAdsManager() {
        // The state becomes DESTROYED even when no manager existed, which blocks onPause and
        // onResume until a new manager reaches INITIALIZED.
        if (adsManager != null) {
            adsManager.destroy();
        }
        adsManager = null;
        adsManagerState = AdsManagerState.DESTROYED;
    }

    /**
     * Build the additional props in the {@link Event} for ads.
     * @param event the IMA {@link AdEvent}
     * @return a map containing additional properties to include in the {@link Event}.
     */
    private Map<String, Object> buildAdEventParams(final AdEvent event) {
        // event.getAd() must be non-null here. A tag URL is added only when adIndex is below the
        // list size; for example, an adIndex of 3 with 3 requests adds no adTagUrl.
        Map<String, Object> properties = new HashMap<>();
        properties.put("adEvent", event);
        properties.put("video", video);
        properties.put("cue_points", cuePoints);
        properties.put("adId", event.getAd().getAdId());
        properties.put("adTitle", event.getAd().getTitle());
        if (adIndex < adsRequests.size()) {
            String adTagUrl = adsRequests.get(adIndex).getAdTagUrl();
            // Tags for one ad server host are rewritten by AdTagEncoder using adTagParams. If
            // encoding throws a RuntimeException, the encoder's fallback URL is stored instead, so
            // the event still carries a tag.
            if (adTagUrl.contains("tv.springserve.com")) {
                AdTagEncoder adTagEncoder = new AdTagEncoder();
                adTagEncoder.setVideoView(videoView);
                try {
                    properties.put("adTagUrl", adTagEncoder.encodeAdTagUrl(adTagParams, adTagUrl));
                } catch (RuntimeException exception) {
                    Log.e(TAG, "Encoding exception caused by: " + exception.getCause(), exception);
                    properties.put("adTagUrl", adTagEncoder.fallbackAdTagUrl(adTagUrl));
                }
            } else {
                properties.put("adTagUrl", adTagUrl);
            }
        }
        return properties;
    }

    /**
     * create a cue point based on the requested position in milliseconds of the video playback.
     *
     * @param timeInMs the requested position in milliseconds of a video.
     * @return an ad cue point for the position.
     */
    private CuePoint createCuePoint(int timeInMs) {
        // Maps ad-rules offsets in ms: 0 gives a BEFORE cue point (preroll), any negative value an
        // AFTER cue point, and a positive value a cue at that position. For example, -1000 gives
        // AFTER and 15000 gives a cue at 15000 ms. The properties map is always empty.
        Map<String, Object> properties = new HashMap<>();
        CuePoint.CuePointType type = CuePoint.CuePointType.AD;
        CuePoint cuePoint;
        if (timeInMs == 0) {
            cuePoint = new CuePoint(CuePoint.PositionType.BEFORE, type, properties);
        } else if (timeInMs < 0) {
            cuePoint = new CuePoint(CuePoint.PositionType.AFTER, type, properties);
        } else {
            cuePoint = new CuePoint(timeInMs, type, properties);
        }
        return cuePoint;
    }

    /**
     * choose the formats for streaming video files to display for an ad.
     */
    @VisibleForTesting
    static List<String> getSupportedMimeTypes() {
        // Arrays.asList returns a fixed-size list; it is used only when the rendering settings
        // have no MIME types of their own.
        return Arrays.asList("video/mp4", "video/webm");
    }

    /**
     * initialize the AdsManager with the rendering settings.
     */
    private void initAdsManager() {
        // Does nothing without a manager. Callers set the state to INITIALIZED themselves after
        // calling it.
        if (adsManager == null) {
            return;
        }
        adsManager.init(renderingSettings);
    }

    /**
     * attempt to request ads for the current video.
     */
    private void requestAdsOnPlay() {
        // Starts a new ad round. The old handler is released, then a new handler, display
        // container, loader and tracker are created in that order, because the container and the
        // tracker both take the new handler.
        if (video == null) {
            return;
        }

        releaseAdBreakHandler();

        AdBreakHandler adBreakHandler = AdBreakHandler.create(videoView, adHelper.getAdContainer());
        this.adBreakHandler = adBreakHandler;
        setupAdContainer(adBreakHandler);
        createAdTracker();

        // free videos get no ads
        Object economics = video.getProperties().get("economics");
        // A video whose economics property is FREE stops the round here, after setup. No request
        // is made, and the state is not set to LOADING.
        if ("FREE".equals(economics)) return;

        // LOADING makes PlayListener hold a play event until adsManagerLoaded or didFailToPlayAd
        // arrives.
        if (useAdRules) {
            adsManagerState = AdsManagerState.LOADING;
        }
        adsRequests.clear();
        // -1 marks the reply as pending; AdsRequestListener sets the index to 0 when requests
        // arrive.
        adIndex = -1;
        Map<String, Object> props = new HashMap<>();
        props.put("video", video);
        if (cuePoints != null) {                                                    // pragma: no branch
            props.put("cue_points", cuePoints);
        }
        adTracker.onAdsRequested();
        // Other components answer the request; AdsRequestListener reads the adsRequests list from
        // their reply and sends the first request.
        eventEmitter.request("adsRequestForVideo", props, new AdsRequestListener());
    }

    /**
     * @param offset a cue point offset in milliseconds.
     * @return {@code true} if the offset is zero.
     */
    private boolean isZeroOffsetValue(final long offset) {
        return offset == 0;
    }

    /**
     * clean up resources when the main activity is destroyed.
     * @param event the activityDestroyed event
     */
    private void onActivityDestroyed(Event event) {
        handleReset();
    }

    /**
     * @return {@code true} if the video is a livestream.
     */
    private boolean isLive() {
        // Returns false when there is no view; otherwise the video display decides whether the
        // stream is live.
        return videoView != null &&                                                 // pragma: no branch
                videoView.getVideoDisplay().isLive();
    }

    /**
     * pause ads when the fragment is paused.
     * @param event the fragmentPaused event
     */
    private void onFragmentPaused(Event event) {
        // Fragment pause and resume reuse the activity handlers, so both lifecycles drive the same
        // isPaused flag and manager calls.
        onPause();
    }

    /**
     * resume ads when the fragment is resumed.
     * @param event the fragmentResumed event
     */
    private void onFragmentResumed(Event event) {
        onResume();
    }

    /**
     * clean up resources when the fragment is destroyed.
     * @param event the fragmentDestroyed event
     */
    private void onFragmentDestroyed(Event event) {
        handleReset();
    }

    /**
     * pause the content for the ad once the video duration is known.
     * @param event the videoDurationChanged event.
     */
    private void onDurationReadyForPause(Event event) {
        // Target of the once-listener that CONTENT_PAUSE_REQUESTED registers when the duration is
        // not yet known.
        pauseContentForAd();
    }

    /**
     * inform the AdTracker of the finished ad and broadcast it with the adCompleted event type.
     *
     * @param event the completed or skipped ad event.
     */
    private void onAdCompleted(AdEvent event) {
        // Shared by the COMPLETED and SKIPPED events. The tracker is told of completion before its
        // ad_complete insights are read, and afterAdComplete runs only after adCompleted has been
        // emitted.
        adTracker.onAdComplete();
        Map<String, Object> props = buildAdEventParams(event);
        props.put("adInsights", adTracker.getAdInsights("ad_complete"));
        if (adBreakHandler != null && adBreakHandler.getCurrentAd() != null) {                      // pragma: no branch
            AdPodInfo podInfo = adBreakHandler.getCurrentAd().getAdPodInfo();
            AdAsset.AdType adType = adBreakHandler.getAdType(podInfo);
            // Midroll completions carry sendVideoResumed=true; preroll and postroll completions
            // omit it.
            if (adType == AdAsset.AdType.MIDROLL) {
                props.put("sendVideoResumed", true);
            }
        }

        eventEmitter.emit("adCompleted", props);
        adTracker.afterAdComplete();
    }

    /**
     * pause the adsManager.
     */
    private void onPause() {
        // isPaused is recorded even without a manager, so a later LOADED event does not start ads
        // while paused. The manager itself is paused only in INITIALIZED or STARTED state.
        isPaused = true;
        if (adsManager != null &&                                                   // pragma: no branch
                (adsManagerState == AdsManagerState.INITIALIZED ||
                adsManagerState == AdsManagerState.STARTED)) {
            adsManager.pause();
        }
    }

    /**
     * resume the adsManager.
     */
    private void onResume() {
        // Resuming also moves an INITIALIZED manager to STARTED; managers in LOADED or LOADING
        // state are untouched.
        isPaused = false;
        if (adsManager != null &&                                                   // pragma: no branch
                (adsManagerState == AdsManagerState.INITIALIZED ||
                adsManagerState == AdsManagerState.STARTED)) {
            adsManager.resume();
            adsManagerState = AdsManagerState.STARTED;
        }
    }

    /**
     * cancel ongoing ad requests and clean up resources.
     */
    private void handleReset() {
        resetAds();
    }

    private void setupAdContainer(AdBreakHandler adBreakHandler) {
        // A new loader is built for each container, because createAdsLoader takes the container as
        // an argument.
        adDisplayContainer = adHelper.createAdDisplayContainer(adBreakHandler);
        createAdsLoader(adDisplayContainer);
    }

    private void releaseAdBreakHandler() {
        // Nulling the field after release lets later calls, such as ALL_ADS_COMPLETED followed by
        // a reset, skip a second release.
        if (adBreakHandler != null) {                               // pragma: no branch
            adBreakHandler.release();
            adBreakHandler = null;
        }
    }

    /**
     * setup the AdsLoader that makes the ad requests for ads.
     *
     * @param adDisplayContainer the view to show the ads.
     */
    private void createAdsLoader(@NonNull AdDisplayContainer adDisplayContainer) {
        // Old listeners are detached before replacing the loader. The new loader shares
        // sdkSettings, which the constructor already filled with player info.
        java.util.Objects.requireNonNull(adDisplayContainer);
        removeAdsLoaderListeners();
        adsLoader = sdkFactory.createAdsLoader(videoView.getContext(),
                sdkSettings,
                adDisplayContainer);
        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(this);
    }

    /**
     * Determines if an ad break should be skipped.
     *
     * @return {@code true} if the ad break should be skipped
     */
    private boolean shouldDiscardAdBreak() {
        // Acts only in ad-rules mode. The offset is in ms, built from the pod's time offset in
        // seconds; the int cast applies before the multiply, so 12.7 s gives 12000. With no
        // current ad or pod, the offset is -1.
        if (useAdRules) {
            Ad currentAd = adsManager == null ? null : adsManager.getCurrentAd();
            AdPodInfo podInfo = currentAd == null ? null : currentAd.getAdPodInfo();
            int offset = podInfo == null ? -1 : ((int) podInfo.getTimeOffset() * 1000);
            // On live streams every break except the one at offset 0 is dropped.
            if (isLive() && !isZeroOffsetValue(offset)) {
                Log.v(TAG, "Discarding Ad break");
                return true;
            } else if (seekPosition > 0) {
                // After a qualifying seek, a pod whose index is -1 is kept. Breaks whose offsets
                // fall in [0, seekPosition) are dropped: seeking to 60000 drops breaks at 0 and
                // 30000 and keeps one at 90000.
                if (podInfo != null && podInfo.getPodIndex() == -1) {
                    return false;
                }
                if (0 <= offset && offset < seekPosition) {
                    Log.v(TAG, "Discarding Ad break");
                    return true;
                }
            }
        }
        return false;
    }

    // Ends the ad interruption. It stops an active ad's media, clears isPresentingAd and the
    // request list, re-enables the controller and emits willResumeContent and showSeekControls.
    // Because adsRequests is cleared, a later playNextAdRequest finds nothing left in this round.
    private void emitResumeContent() {
        Log.d(TAG, "willResumeContent: isPresentingAd = " + isPresentingAd+", useAdRules = " + useAdRules + ", adsManagerState = " + adsManagerState);
        if (adBreakHandler != null && hasActiveAdBreak()) {
            adBreakHandler.stopAd(adBreakHandler.getCurrentAdMediaInfo());
        }

        Map<String, Object> props = new HashMap<>();
        isPresentingAd = false;
        adsRequests.clear();
        // During a video switch no original event is attached, so the player does not replay an
        // event that belongs to the old video.
        if (!isSwitchingVideos) {
            // without an original event, resume with a play event that skips cue points
            if (originalEvent == null && !playRequested) {
                // This path runs only when nothing is held and no completed event is pending; if
                // playRequested is set, the original property is null.
                originalEvent = new Event("play");
                originalEvent.properties.put("skipCuePoints", true);
                Log.d(TAG, "willResumeContent originalEvent properties: "
                        + originalEvent.getProperties());
            }
            props.put("original", originalEvent);
        }
        BrightcoveMediaController mediaController = videoView.getBrightcoveMediaController();
        if (mediaController != null) {                                                              // pragma: no branch
            mediaController.setShowControllerEnable(true);
        }
        eventEmitter.emit("willResumeContent", props);
        eventEmitter.emit("showSeekControls");
        // Live content jumps to the live edge after ads.
        if (isLive()) {                                                                             // pragma: no branch
            videoView.seekToLive();
        }
        // Cleared after the emit so the same event is not replayed again by onAdError or
        // playNextAdRequest.
        originalEvent = null;
    }

    /**
     * create an AdErrorEvent based on the type of error and description message.
     * @param adErrorType the error category
     * @param message description of the error
     * @return an event with a consistent interface.
     */
    AdErrorEvent createAdErrorEvent(AdError.AdErrorType adErrorType, String message) {
        // Used for LOG events that carry an error code. The error code is always 0, the message is
        // the code text, and a new AdError is built on each getError call.
        return new AdErrorEvent() {
            @Override
            public AdError getError() {
                return new AdError(adErrorType, 0, message);
            }

            @Override
            public Object getUserRequestContext() {
                return null;
            }
        };
    }

    /**
     * @return the position from the ad break handler, or a default value without one.
     */
    public int getPlayheadPosition() {
        // Falls back to AdBreakHandler.DEFAULT_POSITION when no handler exists; AD_PROGRESS
        // reports this value.
        int value = (int) AdBreakHandler.DEFAULT_POSITION;
        if (adBreakHandler != null) {
            value = adBreakHandler.getCurrentPosition();
        }
        return value;
    }

    /**
     * @return list of ad requests sent to the ads loader.
     */
    @NonNull
    public List<AdsRequest> getAdsRequests() {
        // Returns the field itself, so callers see, and can change, the live list.
        return adsRequests;
    }

    /**
     * @return {@code true} for an active ad break.
     */
    public boolean hasActiveAdBreak() {
        // False when there is no handler, for example after ALL_ADS_COMPLETED has released it.
        return adBreakHandler!=null && adBreakHandler.isAdActive();
    }

    // The SDK polls this through the content progress provider set on each request. It reports not
    // ready during an ad or until a progress event gives a positive duration; otherwise it reports
    // playhead over duration, for example 30000 of 120000 ms.
    @Override
    public VideoProgressUpdate getContentProgress() {
        VideoProgressUpdate update = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        if (!isPresentingAd && (duration > 0)) {
            //noinspection ConstantConditions
            update = new VideoProgressUpdate(playheadPosition, duration);
        }                                                                                           // else VIDEO_TIME_NOT_READY
        return update;
    }

    // Handles the SDK's request to pause content. In ad-rules mode with no pending completed
    // event, any held event is dropped. A discarded break is skipped by the manager. Otherwise the
    // first call enters ad mode and hides controls, and calls made while an ad is showing do
    // nothing.
    public void pauseContentForAd() {
        boolean hasPlayEvent =  useAdRules && !playRequested;
        if (hasPlayEvent) {
            originalEvent = null;
        }
        if (shouldDiscardAdBreak() && adsManager != null) {                                         // pragma: no branch
            adsManager.discardAdBreak();
        } else if (!isPresentingAd) {
            isPresentingAd = true;
            BrightcoveMediaController mediaController = videoView.getBrightcoveMediaController();
            if (mediaController != null) {
                mediaController.setShowControllerEnable(false);
            }
            eventEmitter.emit("willInterruptContent");
            eventEmitter.emit("hideSeekControls");
        } // else ad is playing
    }

    /**
     * Called when there is an error while loading or playing ads.
     * @param adErrorEvent the IMA error event indicating the problem.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // In ad-rules mode an error marks the manager DESTROYED, so onPause, onResume and
        // PlayListener stop acting on it.
        if (useAdRules) {
            adsManagerState = AdsManagerState.DESTROYED;
        }
        Map<String, Object> props = new HashMap<>();
        if (adBreakHandler != null) {                           // pragma: no branch
            Ad ad = adBreakHandler.getCurrentAd();
            if (ad != null) {                                   // pragma: no branch
                props.put("adId", ad.getAdId());
                props.put("adTitle", ad.getTitle());
                props.put("video", videoView.getCurrentVideo());
            }
        }
        props.put("error", adErrorEvent.getError());
        // adTracker is created in requestAdsOnPlay, so an error can only be handled after a round
        // has begun.
        props.put("adInsights", adTracker.getAdInsights("ad_error"));

        // One props map is sent as three events: didFailToPlayAd, which also releases any play
        // held by PlayListener, then error and adError.
        eventEmitter.emit("didFailToPlayAd", props);
        eventEmitter.emit("error", props);
        eventEmitter.emit("adError", props);
        Log.d(TAG, "onAdError: isSwitchingVideos = " + isSwitchingVideos+", isPresentingAd = " +
                isPresentingAd+", originalEvent = "+originalEvent+", useAdRules = "+useAdRules);
        // With no ad showing, the held event is replayed. Otherwise, outside ad-rules mode and
        // with content not playing, emitResumeContent ends the interruption. During a video
        // switch, neither happens.
        if (!isSwitchingVideos &&                               // pragma: no branch
                !isPresentingAd && originalEvent != null) {     // pragma: no branch
            eventEmitter.emit(originalEvent.getType(), originalEvent.properties);
            originalEvent = null;
        } else if (!isSwitchingVideos &&                        // pragma: no branch
                !useAdRules &&                                  // pragma: no branch
                !videoView.isPlaying()) {                       // pragma: no branch
            emitResumeContent();
        }
    }

    // Translates SDK ad events into player events and tracker calls; event types not listed below
    // are ignored.
    @Override
    public void onAdEvent(AdEvent adEvent) {
        Log.v(TAG, "onAdEvent: "+adEvent);
        switch (adEvent.getType()) {
            case LOADED: {
                adTracker.onAdLoaded();
                // A load that arrives while paused is not started here, and onResume only resumes
                // managers in INITIALIZED or STARTED state.
                if (!isPaused && adsManager != null) {    // pragma: no branch
                    adsManager.start();
                    adsManagerState = AdsManagerState.STARTED;
                    adTracker.onAdsManagerStarted();
                }
                if (adBreakHandler != null) {                   // pragma: no branch
                    adBreakHandler.setCurrentAd(adEvent.getAd());
                }
                break;
            }
            case ALL_ADS_COMPLETED: {
                // Without ad rules each manager serves a single request, so it is destroyed here.
                // With ad rules it stays alive for later breaks. The handler is released in both
                // modes.
                if (!useAdRules && adsManager != null) {        // pragma: no branch
                    adsManager.destroy();
                    adsManagerState = AdsManagerState.DESTROYED;
                }
                releaseAdBreakHandler();
                break;
            }
            case LOG:
                Map<String, String> adData = adEvent.getAdData();
                // LOG events with an errorCode become ad errors: 402 and 403 count as LOAD errors
                // and any other code as PLAY. onAdError may already replay and clear the held
                // event, so the check below replays it at most once.
                if (adData != null && adData.containsKey("errorCode")) {   // pragma: no branch
                    String errorCode = adData.get("errorCode");
                    if (errorCode != null) {                    // pragma: no branch
                        AdError.AdErrorType errorType = AdError.AdErrorType.PLAY;
                        if (errorCode.equals("402") || errorCode.equals("403")) {
                            errorType = AdError.AdErrorType.LOAD;
                        }
                        AdErrorEvent adErrorEvent = createAdErrorEvent(errorType, errorCode);
                        onAdError(adErrorEvent);
                    }
                    if (originalEvent != null) {                        // pragma: no branch
                        eventEmitter.emit(originalEvent.getType(), originalEvent.properties);
                        originalEvent = null;
                    }
                }
                break;
            case AD_PROGRESS:
                Ad ad = adEvent.getAd();
                if (ad != null) {                               // pragma: no branch
                    // The ad duration in seconds becomes whole ms, so 15.5 s gives 15500. Ads with
                    // no positive duration send no adProgress.
                    int adDuration = (int) (ad.getDuration() * 1000.0);
                    if (adDuration > 0) {                       // pragma: no branch
                        Map<String, Object> props = new HashMap<>(4);
                        // The position comes from the ad break handler and is sent under both int
                        // and long keys, like content progress events.
                        props.put("playheadPosition", getPlayheadPosition());
                        props.put("playheadPositionLong", getPlayheadPosition());
                        props.put("duration", adDuration);
                        props.put("durationLong", adDuration);
                        props.put("adId", ad.getAdId());
                        props.put("adTitle", ad.getTitle());
                        eventEmitter.emit("adProgress", props);
                    }
                }
                break;
            case CLICKED:
                adTracker.onAdClicked();
                break;
            case COMPLETED: {
                // the last ad in the pod also completes the ad break, as defined by AdPodInfo.
                AdPodInfo podInfo = adEvent.getAd().getAdPodInfo();
                // The last ad of a pod, for example position 3 of 3, also ends the break, so
                // adBreakCompleted is emitted before adCompleted.
                if (podInfo.getAdPosition() == podInfo.getTotalAds()) {
                    Map<String, Object> props = new HashMap<>();
                    props.put("adInsights", adTracker.getAdBreakInsights("ad_mode_complete"));
                    // tell plugins listening to the event bus
                    eventEmitter.emit("adBreakCompleted", props);
                }
                onAdCompleted(adEvent);
                break;
            }
            case CONTENT_PAUSE_REQUESTED:
                // If the duration is not yet known, the pause waits for the next
                // videoDurationChanged event through a once-listener.
                if (durationKnown) {                            // pragma: no branch
                    pauseContentForAd();
                } else {                                        // pragma: no cover
                    addOnceListener("videoDurationChanged", this::onDurationReadyForPause);
                }
                break;
            case CONTENT_RESUME_REQUESTED:
                // Moves to the next request in this round; content resumes only when no request is
                // left.
                playNextAdRequest();
                break;
            case PAUSED:
                adTracker.setAdPaused(true);
                eventEmitter.emit("adPaused", buildAdEventParams(adEvent));
                break;
            case RESUMED:
                adTracker.setAdPaused(false);
                eventEmitter.emit("adResumed", buildAdEventParams(adEvent));
                break;
            case SKIPPED:
                // Skipped ads also go through onAdCompleted, so listeners get adCompleted for them
                // as well.
                adTracker.onAdSkipped();
                onAdCompleted(adEvent);
                break;
            case STARTED: {
                AdPodInfo adPodInfo = adEvent.getAd().getAdPodInfo();
                // The first ad of each pod opens the break, so adBreakStarted comes before that
                // ad's adStarted.
                if (adPodInfo.getAdPosition() == 1) {
                    Map<String, Object> props = new HashMap<>();
                    props.put("video", videoView.getCurrentVideo());
                    props.put("adInsights", adTracker.getAdBreakInsights("ad_mode_begin"));
                    eventEmitter.emit("adBreakStarted", props);
                }
                // The tracker is prepared and started before the ad_begin insights are read.
                adTracker.prepareAdStart();
                adTracker.onAdStarted();
                Map<String, Object> props = buildAdEventParams(adEvent);
                props.put("adInsights", adTracker.getAdInsights("ad_begin"));
                eventEmitter.emit("adStarted", props);
                break;
            }
        } // end switch
    }

    /**
     * receive the AdsManager from the AdsLoader and add listeners.
     * @param adsManagerLoadedEvent IMA has loaded the ads manager.
     */
    @Override
    public void onAdsManagerLoaded(final AdsManagerLoadedEvent adsManagerLoadedEvent) {
        if (useAdRules) {
            adsManagerState = AdsManagerState.DESTROYED;
        }

        // Listeners of adsManagerLoaded get the manager from the event props; the field, the
        // listeners and the LOADED state are set only after the emit.
        Map<String, Object> props = new HashMap<>();
        props.put("video", video);
        props.put("adsManager", adsManagerLoadedEvent.getAdsManager());
        eventEmitter.emit("adsManagerLoaded", props);
        adsManager = adsManagerLoadedEvent.getAdsManager();
        adsManager.addAdErrorListener(this);
        adsManager.addAdEventListener(this);
        adsManagerState = AdsManagerState.LOADED;

        // Without ad rules the manager is initialized at once and started on LOADED. With ad
        // rules, initialization waits for a play event in PlayListener, and the manager's cue
        // points are published to the player.
        if (!useAdRules) {
            initAdsManager();
            adsManagerState = AdsManagerState.INITIALIZED;
        } else {
            List<Float> adCuePoints = adsManager.getAdCuePoints();
            List<CuePoint> adCuePointList = new ArrayList<>();

            // Initialize AdTracker with AdCuePoints
            adTracker.setAdCuePoints(adCuePoints);
            for (Float adCuePoint : adCuePoints) {
                // Float seconds are truncated before the ms conversion: 30.0 gives 30000, 0 gives
                // a preroll cue and -1 a postroll cue through createCuePoint.
                int timeInMs = adCuePoint.intValue() * 1000;
                CuePoint cuePoint = createCuePoint(timeInMs);
                adCuePointList.add(cuePoint);
            }

            Map<String, Object> properties = new HashMap<>();
            properties.put("cue_points", adCuePointList);
            eventEmitter.emit("setCuePoints", properties);
        }
    }

    /**
     * request the next ad in the batch from the ad server.
     */
    public void playNextAdRequest() {
        // The index moves first. With two requests, the first CONTENT_RESUME_REQUESTED sends index
        // 1; the second finds none left and resumes content if an ad is showing, or else replays
        // the held event.
        adIndex++;
        if (adIndex < adsRequests.size()) {
            AdsRequest adsRequest = adsRequests.get(adIndex);
            // Each request gets this plugin as its content progress provider before it is sent.
            adsRequest.setContentProgressProvider(this);
            if (adsLoader != null) {                    // pragma: no branch
                adsLoader.requestAds(adsRequest);
            }
        } else if (isPresentingAd) {
            emitResumeContent();
        } else if (originalEvent != null) {             // pragma: no cover
            eventEmitter.emit(originalEvent.getType(), originalEvent.properties);
            originalEvent = null;
        }
    }

    /**
     * setup listeners and other initializations for receiving ad markers from the video playback.
     * @param builder build instance with parameters
     */
    private ImaPlugin(Builder builder) {
        // The emitter and class are handed to AbstractComponent, whose addListener and
        // addOnceListener the handlers below use.
        super(builder.eventEmitter, ImaPlugin.class);

        videoView = builder.videoView;
        useAdRules = builder.useAdRules;
        adHelper = builder.adHelper;

        // init.
        sdkFactory = ImaSdkFactory.getInstance();
        // applyPlayerInfo runs after videoView is assigned, because it reads the view's context
        // for resources.
        sdkSettings = builder.sdkSettings;
        renderingSettings = builder.renderingSettings;
        applyPlayerInfo(sdkSettings);
        requestSender = new AdsRequestSender();

        addListener("cuePoint", new CuePointListener());
        addListener("willChangeVideo", new VideoChangeListener());
        // Marks the duration as known for the current video; VideoChangeListener clears the flag
        // again.
        addListener("videoDurationChanged", event -> durationKnown = true);
        addListener("completed", new CompletedListener());
        addListener("play", new PlayListener());
        addListener("progress", new ProgressListener());
        addListener("seekTo", new SeekListener());

        addListener("activityPaused", event -> onPause());
        addListener("activityResumed", event -> onResume());
        addListener("activityDestroyed", event -> onActivityDestroyed(event));

        addListener("fragmentPaused", event -> onFragmentPaused(event));
        addListener("fragmentResumed", event -> onFragmentResumed(event));
        addListener("fragmentDestroyed", event -> onFragmentDestroyed(event));

        // register this plugin with the player.
        Map<String, Object> properties = new HashMap<>();
        // Announces this plugin to the player under the name ima once all listeners are in place.
        properties.put("pluginName", "ima");
        eventEmitter.emit("registerPlugin", properties);
    }

    // Acts only without ad rules. The long time properties are preferred over the int ones. A
    // valid cue starts an ad round: the cue's original event is held and the cue's default action
    // is prevented.
    private class CuePointListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            if (!useAdRules) {
                long startMs = event.getLongProperty("startTime");
                long endMs = event.getLongProperty("endTime");
                if (event.properties.containsKey("startTimeLong") &&                                // pragma: no branch
                        event.getProperties().containsKey("endTimeLong")) {                         // pragma: no branch
                    startMs = event.getLongProperty("startTimeLong");
                    endMs = event.getLongProperty("endTimeLong");
                }
                CuePoint cuePoint = event.getProperty("cue_point", CuePoint.class);
                // A missing cue point gives -1, which fails the zero test, so live streams start
                // ads only from a cue at position 0.
                long time = cuePoint == null ? -1L : cuePoint.getPositionLong();
                if (!isLive() || isZeroOffsetValue(time)) {
                    if (startMs <= endMs) {                 // pragma: no branch
                        originalEvent = (Event) event.properties.get("original");
                        Log.v(TAG, "original event: "+originalEvent);
                        event.preventDefault();
                        cuePoints = (ArrayList<CuePoint>) event.properties.get("cue_points");
                        requestAdsOnPlay();
                    }
                }
            } // else Ad Rules does the work.
        }
    }

    // On a video change, an ad in progress is paused and content resume is emitted with
    // isSwitchingVideos set. Then positions reset to -1, the manager is released and, in ad-rules
    // mode, ads for the next video are requested at once.
    private class VideoChangeListener implements EventListener {
        @Default
        @Override
        public void processEvent(Event event) {
            // Cleared so that CONTENT_PAUSE_REQUESTED waits for the new video's duration.
            durationKnown = false;
            if (isPresentingAd && !isSwitchingVideos) {
                isSwitchingVideos = true;
                if (adsManager != null) {
                    adsManager.pause();
                }
                emitResumeContent();
            }
            playheadPosition = -1L;
            duration = -1L;
            seekPosition = -1L;
            releaseAdsManager();
            isPresentingAd = false;
            Video nextVideo = (Video) event.properties.get("nextVideo");
            if (nextVideo != null) {            // pragma: no branch
                video = nextVideo;
                if (useAdRules) {
                    // If Ad Rules is being used, then we are back to square one.
                    requestAdsOnPlay();
                }
            }
        }
    }

    // When the manager has a postroll cue (-1.0) and the event is not a replay, completion is held
    // with skipCuePoints set and stopped; the replayed copy carries that flag and passes through.
    private class CompletedListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Log.d(TAG, "processEvent: isPresentingAd = " + isPresentingAd+", useAdRules = " + useAdRules + ", adsManagerState = " + adsManagerState + ", properties: "+event.getProperties());
            playRequested = true;
            if (adsManager != null && !event.properties.containsKey("skipCuePoints") &&
                    adsManager.getAdCuePoints().contains(-1.0f)) {
                originalEvent = event;
                originalEvent.properties.put("skipCuePoints", true);
                Log.d(TAG, "processEvent: original event: "+originalEvent.getProperties());
                event.stopPropagation();
                event.preventDefault();
            }
            // The handler is told that content has completed, whether or not the event was held.
            if (adBreakHandler != null) {               // pragma: no branch
                adBreakHandler.onContentCompleted();
            }
        }
    }

    private class PlayListener implements EventListener {
        private final String tag = PlayListener.class.getSimpleName();
        /**
         * Tokens of the once-listeners that replay a held play event; -1 means none is registered.
         */
        private int loadedToken = -1;
        private int failedToken = -1;

        /**
         * Remove the once-listeners still waiting to replay a held play event.
         */
        private void removeHeldPlayListeners() {
            // Called before registering a new pair, so only the latest held play event is
            // replayed.
            if (loadedToken != -1) {
                eventEmitter.off("adsManagerLoaded", loadedToken);
            }
            if (failedToken != -1) {
                eventEmitter.off("didFailToPlayAd", failedToken);
            }
            loadedToken = -1;
            failedToken = -1;
        }

        /**
         * Called when the ads manager is loaded.
         * @param original the original play event.
         * @param loaded the adsManagerLoaded event
         */
        private void emitOriginalEventOnLoad(Event original, Event loaded) {
            // Whichever of the pair fires first removes the other, so the held play event is
            // emitted exactly once.
            if (failedToken != -1) {
                eventEmitter.off("didFailToPlayAd", failedToken);
            }
            loadedToken = -1;
            failedToken = -1;
            eventEmitter.emit(original.getType(), original.properties);
        }

        /**
         * Called when an ad fails to play.
         * @param original the original play event.
         * @param failed the didFailToPlayAd event
         */
        private void emitOriginalEventOnFail(Event original, Event failed) {
            if (loadedToken != -1) {
                eventEmitter.off("adsManagerLoaded", loadedToken);
            }
            loadedToken = -1;
            failedToken = -1;
            eventEmitter.emit(original.getType(), original.properties);
        }

        /**
         * respond to a play event.
         * @param event the play event.
         */
        @Override
        public void processEvent(Event event) {
            Log.d(tag, "processEvent: isPresentingAd = " + isPresentingAd+", useAdRules = " + useAdRules + ", adsManagerState = " + adsManagerState+", properties: " + event.getProperties());
            // While an ad is showing, play is swallowed; in ad-rules mode the event still becomes
            // originalEvent below.
            if (isPresentingAd) {
                event.stopPropagation();
                event.preventDefault();
            } else if (useAdRules) {
                // The first play on a loaded but uninitialized ad-rules manager initializes it and
                // is held, leaving the SDK to decide when content plays. Replays marked
                // skipCuePoints pass through.
                if (adsManager != null && adsManagerState == AdsManagerState.LOADED &&
                        !event.properties.containsKey("skipCuePoints")) {
                    initAdsManager();
                    adsManagerState = AdsManagerState.INITIALIZED;
                    event.stopPropagation();
                    event.preventDefault();
                }
                else if (adsManagerState == AdsManagerState.LOADING) {
                    // While the ad-rules request is loading, play is held until the manager loads
                    // or an ad fails.
                    removeHeldPlayListeners();
                    loadedToken = eventEmitter.once("adsManagerLoaded", e -> emitOriginalEventOnLoad(event, e));
                    failedToken = eventEmitter.once("didFailToPlayAd", e -> emitOriginalEventOnFail(event, e));
                    event.stopPropagation();
                    event.preventDefault();
                }
                // In ad-rules mode every play event, whether held or passed through, becomes the
                // event replayed after ads.
                originalEvent = event;
            }
            playRequested = false;
        }
    }

    // Records content duration and position for getContentProgress, preferring long keys and
    // falling back to the int keys.
    private class ProgressListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            duration = event.properties.containsKey("durationLong") ?
                    event.getLongProperty("durationLong") :
                    (int) event.getIntegerProperty("duration");
            playheadPosition = event.properties.containsKey("playheadPositionLong") ?
                    event.getLongProperty("playheadPositionLong") :
                    (int) event.getIntegerProperty("playheadPosition");
        }
    }

    // During an ad the seek is stopped, but seekPosition is still updated from the requested
    // target.
    private class SeekListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            if (isPresentingAd) {
                event.stopPropagation();
                event.preventDefault();
            }
            long seekPositionLong;
            if (event.properties.containsKey("seekPositionLong")) {         // pragma: no branch
                seekPositionLong = event.getLongProperty("seekPositionLong");
            } else {
                seekPositionLong = event.getIntegerProperty("seekPosition");
            }
            // Only positive targets with ads disabled are kept. A seek to 0, or any seek with ads
            // enabled, resets the value to -1, so no break is discarded because of seeking.
            if (seekPositionLong > 0 && videoView.getPlaybackController().isAdsDisabled()) {
                seekPosition = seekPositionLong;
            } else {
                seekPosition = -1L;
            }
        }
    }

    // DESTROYED means no usable manager, LOADING an ad-rules request in flight, LOADED received
    // but not initialized, INITIALIZED init called, and STARTED start or resume called.
    private enum AdsManagerState {
        DESTROYED,
        LOADING,
        LOADED,
        INITIALIZED,
        STARTED
    }

    // Handles the reply to adsRequestForVideo. A missing or empty list means no ads this round, so
    // any held event is replayed. Otherwise the requests are appended, the index and flags are
    // reset, extras are applied, and only the first request is sent; the rest follow through
    // playNextAdRequest.
    private class AdsRequestListener implements EventListener {
        @Override
        public void processEvent(Event event) {
            Log.v(TAG, "OnAdsRequestForVideoListener");
            ArrayList<AdsRequest> requests;
            requests = (ArrayList<AdsRequest>) event.properties.get("adsRequests");
            Log.v(TAG, "OnAdsRequestForVideoListener: adsRequests = " + requests);
            if (requests == null || requests.isEmpty()) {
                // if there is no ad available
                if (originalEvent != null) { // pragma: no branch
                    eventEmitter.emit(originalEvent.getType(), originalEvent.properties);
                    originalEvent = null;
                }
            } else {
                adsRequests.addAll(requests);
                adIndex = 0;
                isPresentingAd = false;
                // This is the only place isSwitchingVideos is cleared, once the next video's
                // requests arrive.
                isSwitchingVideos = false;
                requestSender.processRequests(adsRequests, requestExtras);
                AdsRequest adsRequest = requests.get(adIndex);
                adsRequest.setContentProgressProvider(ImaPlugin.this);
                Log.v(TAG, "OnAdsRequestForVideoListener: adsRequest = " + adsRequest);
                if (adsLoader != null) {                                                            // pragma: no branch
                    adsLoader.requestAds(adsRequest);
                }
            }
        }
    }
}
