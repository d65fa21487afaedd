package au.com.norvilio.video.ondemand;

/**
 * Hilt 组件对 VODFullScreenActivity 的注入入口
 */
public interface VodActivityInjector {
    /**
     * Called at most once per activity, from injectOnce in VodFullScreenActivityBase.
     */
    void injectActivity(VODFullScreenActivity injectedatActivity);
}
