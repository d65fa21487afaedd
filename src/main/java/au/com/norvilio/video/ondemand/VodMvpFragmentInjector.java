package au.com.norvilio.video.ondemand;

/**
 * Hilt 组件对 VideoPlayerFragment 的注入入口
 */
public interface VodMvpFragmentInjector {
    /**
     * Called at most once per fragment, from injectOnce in VodMvpFragmentBase.
     */
    void injectFragment(VideoPlayerFragment injectedatActivity);
}
