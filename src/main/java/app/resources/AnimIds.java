/*
 * Exposes three animation resource ids as static constants, and the private constructor keeps the
 * class from being instantiated.
 */
package app.resources;

import au.com.norvilio.R;

/** Animation resources of the manage-favourites rows. */
public final class AnimIds {

    private AnimIds() {
    }

    public static final int press = R.anim.rows_press;
    public static final int release = R.anim.rows_release;
    public static final int wobble = R.anim.rows_wobble;
}
