package au.com.norvilio.video.livestream.fullscreen.adhoc;

/**
 * Hilt 组件对 SelleFenActivity 的注入入口
 */
public interface SelleFenInjector {
    /**
     * Called at most once per activity, from injectOnce in SelleFenActivityBase.
     */
    void injectActivity(SelleFenActivity injectedatActivity);
}
