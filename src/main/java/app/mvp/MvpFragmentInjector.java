package app.mvp;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt 组件对 PlayerStatFragment 的注入入口 (and the home tab's HomeFragment)
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MvpFragmentInjector {
    /**
     * Called at most once per fragment, from injectOnce in MvpFragmentBase.
     */
    void injectFragment(PlayerStatFragment injectedatActivity);

    void injectHomeFragment(app.home3.HomeFragment fragment);
}
