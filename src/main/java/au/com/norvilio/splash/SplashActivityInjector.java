/*
 * Declares an activity-component entry point through which a SplashActivity instance receives its
 * injected members.
 */
package au.com.norvilio.splash;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashActivityInjector {

  void injectSplashActivity(SplashActivity activity);
}
