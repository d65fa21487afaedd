/*
 * Hilt entry point installed in FragmentComponent, so AdHocFragmentBase can cast its fragment
 * component to it.
 */
package au.com.norvilio.video.livestream.fullscreen.adhoc;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt 组件对 AdHocFragment 的注入入口
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface AdHocFragmentInjector {
    void injectFragment(AdHocFragment injectedatActivity);
}
