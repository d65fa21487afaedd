// Stands in for the Medallia Digital SDK's MedalliaDigital (com.medallia.digital.mobilesdk, not served):
// screens switch survey intercepts on and off; there is no survey service, so it only keeps the flag.
package com.medallia.digital.mobilesdk;

public final class MedalliaDigital {
    private static boolean interceptEnabled;

    private MedalliaDigital() {
    }

    public static void enableIntercept() {
        interceptEnabled = true;
    }

    public static void disableIntercept() {
        interceptEnabled = false;
    }

    public static boolean isInterceptEnabled() {
        return interceptEnabled;
    }
}
