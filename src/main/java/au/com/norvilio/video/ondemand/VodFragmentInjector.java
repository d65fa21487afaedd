/*
 * Hilt entry point in FragmentComponent; VodFragmentBase casts its fragment component to it and
 * passes itself as VodFragment.
 */
package au.com.norvilio.video.ondemand;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt 组件对 VodFragment 的注入入口
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface VodFragmentInjector {
    void injectFragment(VodFragment injectedatActivity);


}
