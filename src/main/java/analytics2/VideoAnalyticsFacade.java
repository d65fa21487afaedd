/*
 * Static entry point that builds one shared session and hands out VideoAnalytics trackers bound to
 * it. init lazily creates a single-thread executor and a release listener, merges the caller's map
 * into commonTags, then createSession builds the session once from the customer key and config
 * map. createVideoAnalytics works only after the session reports itself initialized, and each
 * tracker it returns stays in analyticsList until the listener removes it. release queues teardown
 * on the executor, which releases the trackers, destroys the session, clears shared state and
 * shuts the executor down so a later init rebuilds everything.
 */
package analytics2;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import platform.PlatformInterface;
import util.NamedThreadFactory;
import util.TextUtil;

public class VideoAnalyticsFacade {
    private static final String TAG = "u5.d";
    /**
     * Accumulated across init calls by ConfigHelper.merge; the two-argument init passes it back in
     * as the config map, and release clears and nulls it.
     */
    protected static Map<String, Object> commonTags = null;
    static com.conviva.api.l_2 client = null;
    private static ExecutorService executor = null;
    protected static HintedGlobalSession session = null;
    private static Tracker.ReleaseListener releaseListener = null;
    /**
     * release sets this to null; the four-argument init recreates it.
     */
    private static List<Tracker> analyticsList = new ArrayList();

    /**
     * Returns without doing anything when a session already exists, so repeated init calls keep
     * the first session's settings, or when the key has no text or the context is null.
     */
    private static void createSession(Context context, String customerKey, Map<String, Object> map, PlatformInterface platformInterface) {
        if (session != null) {
            return;
        }
        if (!TextUtil.hasText(customerKey)) {
            Log.e(TAG, "SDK NOT ready due to lack of customerKey");
            return;
        }
        if (context == null) {
            Log.e(TAG, "Android Context cannot be null");
            return;
        }
        if (platformInterface == null) {
            // The default platform is built from the application context, not the context passed
            // in.
            platformInterface = com.conviva.api.a_2.a(context.getApplicationContext());
        }
        // If the platform is unavailable, session stays null and createVideoAnalytics will return
        // null.
        if (platformInterface.isAvailable()) {
            com.conviva.api.m_2 systemSettings = new com.conviva.api.m_2();
            // The value must match an enum constant name exactly, since valueOf throws
            // IllegalArgumentException otherwise; with no logLevel entry the level is NONE.
            if (ConfigHelper.getString(map, "logLevel") != null) {
                systemSettings.a = com.conviva.api.m_2.a_2.valueOf(ConfigHelper.getString(map, "logLevel"));
            } else {
                systemSettings.a = com.conviva.api.m_2.a_2.NONE;
            }
            systemSettings.b = false;
            client = new com.conviva.api.l_2(platformInterface, systemSettings);
            com.conviva.api.b_2 settings = new com.conviva.api.b_2(customerKey);
            settings.c = ConfigHelper.getString(map, "gatewayUrl");
            // The value is cast to Integer, so an entry stored as another type, for example 20L,
            // throws ClassCastException; with no entry the default in settings is kept.
            if (map != null && map.get("heartbeatInterval") != null) {
                settings.b = (Integer) map.get("heartbeatInterval");
            }
            // The constructor logs rather than throws when initialization fails, so session is set
            // either way and createSession will not try again.
            session = new HintedGlobalSession(settings, client, "4.0.31");
            try {
                // A dispatch failure is printed and ignored; the session stays in place.
                EventDispatcher.getInstance(context).dispatch(EventDispatcher.SdkEventType.VIDEO_EVENTS_SDK_INIT, session);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the class lock that the release task also takes, so no tracker is added while teardown
     * walks analyticsList.
     */
    public static synchronized VideoAnalytics createVideoAnalytics(Context context) {
        if (session != null && session.isInitialized()) {
            // Every tracker shares the same session, its config, the single executor and the one
            // release listener.
            VideoAnalytics videoAnalytics = new VideoAnalytics(context, session, session.getConfig(), executor, releaseListener);
            analyticsList.add(videoAnalytics);
            return videoAnalytics;
        }
        Log.e(TAG, "buildVideoAnalytics() : ConvivaVideoAnalytics not yet configured");
        return null;
    }

    /**
     * With the accumulated commonTags as the map, logLevel, gatewayUrl and heartbeatInterval come
     * from whatever earlier init calls supplied.
     */
    public static void init(Context context, String customerKey) {
        Log.d(TAG, "init: ");
        init(context, customerKey, commonTags);
    }

    public static void init(Context context, String customerKey, Map<String, Object> map) {
        Log.d(TAG, "init: ");
        // A null platform makes createSession build the default one.
        init(context, customerKey, map, null);
    }

    public static void init(Context context, String customerKey, Map<String, Object> map, PlatformInterface platformInterface) {
        Log.d(TAG, "init: ");
        // These three are only created when null, which is their state after release, so init
        // after release starts fresh.
        if (analyticsList == null) {
            analyticsList = new ArrayList();
        }
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ConvivaAnalytics"));
        }
        if (releaseListener == null) {
            // Removes the tracker only while the session is initialized; otherwise it logs and
            // leaves the list as is.
            releaseListener = new Tracker.ReleaseListener() {
                @Override
                public void onRelease(Tracker tracker) {
                    if (VideoAnalyticsFacade.session != null && VideoAnalyticsFacade.session.isInitialized()) {
                        VideoAnalyticsFacade.analyticsList.remove(tracker);
                        return;
                    }
                    Log.e(VideoAnalyticsFacade.TAG, "release() : ConvivaVideoAnalytics not yet configured");
                }
            };
        }
        // The merge runs before createSession and even when a session exists, so later calls still
        // add tags though session settings stay fixed.
        commonTags = ConfigHelper.merge(commonTags, map);
        createSession(context, customerKey, map, platformInterface);
    }

    /**
     * Returns at once; teardown happens later on the executor thread.
     */
    public static void release() {
        // Runs on the executor so it is ordered after already submitted work
        submitTask(new Runnable() {
            @Override
            public void run() {
                synchronized (VideoAnalyticsFacade.class) {
                    // An uninitialized session is only dropped; trackers, tags and executor are
                    // kept.
                    if (VideoAnalyticsFacade.session == null || !VideoAnalyticsFacade.session.isInitialized()) {
                        VideoAnalyticsFacade.session = null;
                        Log.e(VideoAnalyticsFacade.TAG, "release() : ConvivaVideoAnalytics not yet configured");
                        return;
                    }
                    for (Tracker tracker : VideoAnalyticsFacade.analyticsList) {
                        tracker.release();
                    }
                    try {
                        // A destroy failure is printed and teardown continues.
                        VideoAnalyticsFacade.session.destroy();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    VideoAnalyticsFacade.client.v();
                    Map<String, Object> map = VideoAnalyticsFacade.commonTags;
                    if (map != null) {
                        map.clear();
                    }
                    VideoAnalyticsFacade.commonTags = null;
                    VideoAnalyticsFacade.session = null;
                    VideoAnalyticsFacade.analyticsList.clear();
                    // Nulling the list and listener lets the next init recreate them.
                    VideoAnalyticsFacade.analyticsList = null;
                    VideoAnalyticsFacade.releaseListener = null;
                    try {
                        // shutdown lets this running task finish; the next submitTask sees
                        // executor as null and creates a new one.
                        VideoAnalyticsFacade.executor.shutdown();
                        VideoAnalyticsFacade.executor = null;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Drops the task if the current executor is shut down, creates one if none exists, and prints
     * rather than throws any submission error.
     */
    private static void submitTask(@NonNull Runnable runnable) {
        try {
            ExecutorService executorService = executor;
            if (executorService != null && executorService.isShutdown()) {
                return;
            }
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ConvivaAnalytics"));
            }
            if (executor != null && !executor.isShutdown()) {
                executor.submit(runnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
