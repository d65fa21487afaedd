/*
 * Static setters writing a presenter and a tracker into VodFragment's fields.
 */
package au.com.norvilio.video.ondemand;

import analytics.EventDispatcher;

import injection.MembersInjector;

/**
 *  Hilt 对 VodFragment 字段的注入
 */
public final class VodFragmentMembersInjector implements MembersInjector<VodFragment> {

    /**
     * No checks are made, so a null argument is stored as is.
     */
    public static void injectPresenter(VodFragment object, VideoPresenter presenter) {
        object.presenter = presenter;
    }
    public static void injectTracker(VodFragment object, EventDispatcher tracker) {
        object.tracker = tracker;
    }

}
