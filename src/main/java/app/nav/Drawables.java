/*
 * Gives short names to placeholder and background drawables. player_placeholder and PLACEHOLDER
 * are aliases of one drawable.
 */
package app.nav;

import au.com.norvilio.R;

/** Image placeholders of the image loading helpers. */
public final class Drawables {

    private Drawables() {
    }

    public static final int defaultPlaceholder = R.drawable.ui_default_placeholder;
    public static final int placeholder = R.drawable.ui_placeholder;
    public static final int errorPlaceholder = R.drawable.ui_error_placeholder;
    public static final int player_placeholder = R.drawable.stats_player_placeholder;
    public static final int PLACEHOLDER = R.drawable.stats_player_placeholder;
    /**
     * The input background has two states: this plain one and inputBackgroundError, which is shown
     * for invalid input.
     */
    public static final int inputBackground = R.drawable.bindings_input_background;
    public static final int inputBackgroundError = R.drawable.bindings_input_background_error;
    public static final int iconBackground = R.drawable.news_icon_background;
    public static final int ic_favourites = R.drawable.rows_ic_favourites;
}
