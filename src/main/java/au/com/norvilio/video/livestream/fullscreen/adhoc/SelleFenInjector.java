package au.com.norvilio.video.livestream.fullscreen.adhoc;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Hilt 组件对 SelleFenActivity 的注入入口
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface SelleFenInjector {
    /**
     * Called at most once per activity, from injectOnce in SelleFenActivityBase.
     */
    void injectActivity(SelleFenActivity injectedatActivity);
}
