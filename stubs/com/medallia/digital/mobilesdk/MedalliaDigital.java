// Stand-in for Medallia Digital (com.medallia.digital.mobilesdk), not served by the registry:
// MedalliaDigital, the members the screens call.
package com.medallia.digital.mobilesdk;

/** The survey SDK: screens allow or stop its intercepts; the stand-in shows no survey. */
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
}
