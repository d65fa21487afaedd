/*
 * Stand-in for the WonderPush SDK (com.wonderpush:wonderpush-android-sdk, not served by the
 * registry): the push service is not reached; this keeps the installation's notification switch
 * and its custom properties on the device, as the app sets them.
 */
package com.wonderpush.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class WonderPush {

    private static boolean notificationEnabled;
    private static final JSONObject installationCustomProperties = new JSONObject();

    private WonderPush() {
    }

    public static boolean getNotificationEnabled() {
        return notificationEnabled;
    }

    public static void setNotificationEnabled(boolean enabled) {
        notificationEnabled = enabled;
    }

    /** Merges the given properties into the installation's custom properties. */
    public static void putInstallationCustomProperties(JSONObject customProperties) {
        try {
            for (Iterator<String> keys = customProperties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                installationCustomProperties.put(key, customProperties.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static JSONObject getInstallationCustomProperties() {
        return installationCustomProperties;
    }
}
