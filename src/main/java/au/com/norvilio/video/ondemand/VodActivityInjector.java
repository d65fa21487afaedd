/*
 * Hilt entry point in ActivityComponent; VodFullScreenActivityBase casts its activity component to
 * it to inject.
 */
package au.com.norvilio.video.ondemand;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Hilt 组件对 VODFullScreenActivity 的注入入口
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface VodActivityInjector {
    void injectActivity(VODFullScreenActivity injectedatActivity);
}
