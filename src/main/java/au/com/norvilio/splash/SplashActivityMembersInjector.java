/*
 * Static helper that stores the given app configuration repository into a SplashActivity's
 * firebaseConfig field.
 */
package au.com.norvilio.splash;

import app.config.AppConfigRepository;

public final class SplashActivityMembersInjector implements bg.a_2<SplashActivity> {
  public static void injectFirebaseConfig(
      SplashActivity instance, AppConfigRepository firebaseConfig) {
    instance.firebaseConfig = firebaseConfig;
  }
}
