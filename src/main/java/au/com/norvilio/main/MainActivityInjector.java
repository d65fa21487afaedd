/*
 * Declares an activity-component entry point that injects members into a MainActivity.
 */
package au.com.norvilio.main;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityInjector {

  void injectMainActivity(MainActivity activity);
}
