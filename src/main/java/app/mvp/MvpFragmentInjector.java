package app.mvp;

/**
 * Hilt 组件对 PlayerStatFragment 的注入入口
 */
public interface MvpFragmentInjector {
    /**
     * Called at most once per fragment, from injectOnce in MvpFragmentBase.
     */
    void injectFragment(PlayerStatFragment injectedatActivity);

    /** The home tab (app.home3.HomeFragment) is the other screen on MvpFragmentBase. */
    void injectHomeFragment(app.home3.HomeFragment fragment);
}
