/*
 * Static setters that write a presenter and a tracker straight into AdHocFragment's fields.
 */
package au.com.norvilio.video.livestream.fullscreen.adhoc;

import analytics.EventDispatcher;

import injection.MembersInjector;

/**
 * Hilt 对 AdHocFragment 字段的注入
 */
public final class AdHocFragmentMembersInjector implements MembersInjector<AdHocFragment> {

    /**
     * Plain field write with no checks, so a null argument is stored as is.
     */
    public static void injectPresenter(AdHocFragment object, AdHocPresenter presenter) {
        object.presenter = presenter;
    }

    public static void injectTracker(AdHocFragment object, EventDispatcher tracker) {
        object.tracker = tracker;
    }

}
