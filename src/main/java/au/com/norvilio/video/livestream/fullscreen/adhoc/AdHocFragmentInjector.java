package au.com.norvilio.video.livestream.fullscreen.adhoc;

/**
 * Hilt 组件对 AdHocFragment 的注入入口
 */
public interface AdHocFragmentInjector {
    /**
     * Called at most once per fragment, from injectOnce in AdHocFragmentBase.
     */
    void injectFragment(AdHocFragment injectedatActivity);
}
