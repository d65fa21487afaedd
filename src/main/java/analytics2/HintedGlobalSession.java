/*
 * Subclass of Session that registers itself with sessionManager and initializes at construction,
 * logging rather than throwing on failure.
 */
package analytics2;

public class HintedGlobalSession extends Session {
    HintedGlobalSession(com.conviva.api.b_2 settings, com.conviva.api.l_2 client, String sdkVersion) {
        super(settings, client, sdkVersion);
        sessionManager.register(this);
        try {
            initSession();
        } catch (Exception e) {
            logger.error("Failed to create Hinted Global session");
        }
    }
}
