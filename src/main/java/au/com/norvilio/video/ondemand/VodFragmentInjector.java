package au.com.norvilio.video.ondemand;

/**
 * Hilt 组件对 VodFragment 的注入入口
 */
public interface VodFragmentInjector {
    /**
     * Called at most once per fragment, from injectOnce in VodFragmentBase.
     */
    void injectFragment(VodFragment injectedatActivity);


}
