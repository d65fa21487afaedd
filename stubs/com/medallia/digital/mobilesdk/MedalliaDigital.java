package com.medallia.digital.mobilesdk;

/**
 * Stands in for Medallia Digital's SDK (com.medallia.digital.mobilesdk:android-sdk, not served):
 * the feedback intercept is switched on and off; no survey is ever shown.
 */
public final class MedalliaDigital {

    private static boolean intercepting;

    private MedalliaDigital() {
    }

    public static void enableIntercept() {
        intercepting = true;
    }

    public static void disableIntercept() {
        intercepting = false;
    }
}
