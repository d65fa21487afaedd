/*
 * Holds four playback speed badge drawable ids as static constants read straight from R: half,
 * normal, one and a half, and double.
 */
package app.resources;

import au.com.norvilio.R;

/** The player's playback speed badges. */
public final class ResourceDrawables {
    public static final int speedHalf = R.drawable.videotab_speed_half;
    public static final int speedNormal = R.drawable.videotab_speed_normal;
    public static final int speedOneAndHalf = R.drawable.videotab_speed_one_and_half;
    public static final int speedDouble = R.drawable.videotab_speed_double;
}
