/*
 * Checks that throw on failure; checkNotNull returns its reference so it can be used inline.
 */
package app.playcore;

public final class Preconditions {

    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        // The message is cast to String, so a non-String message throws ClassCastException here.
        // checkState instead accepts any object through String.valueOf.
        throw new NullPointerException((String) errorMessage);
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
