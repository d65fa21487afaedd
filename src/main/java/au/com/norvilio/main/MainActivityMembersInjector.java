/*
 * Static helper that writes the given deep-link dispatcher straight into a MainActivity's field.
 */
package au.com.norvilio.main;

public final class MainActivityMembersInjector implements bg.a_2<MainActivity> {
  public static void injectDeepLinkDispatcher(
      MainActivity instance, deeplink.DeepLinkDispatcher deepLinkDispatcher) {
    instance.deepLinkDispatcher = deepLinkDispatcher;
  }
}
