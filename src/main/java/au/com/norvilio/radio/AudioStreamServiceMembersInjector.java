/*
 * Static helper that writes the supplied event dispatcher into an AudioStreamService's tracker
 * field.
 */
package au.com.norvilio.radio;

import analytics.EventDispatcher;

public final class AudioStreamServiceMembersInjector implements bg.a_2<AudioStreamService> {
  public static void injectTracker(AudioStreamService instance, EventDispatcher tracker) {
    instance.tracker = tracker;
  }
}
