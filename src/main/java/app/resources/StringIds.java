/*
 * Exposes five string resource ids as static constants: an unknown-player string and four
 * favourites labels, for two headers and for the reorder and done actions.
 */
package app.resources;

import au.com.norvilio.R;

/** Strings of the match summary's substitution rows. */
public final class StringIds {

    private StringIds() {
    }

    public static final int UNKNOWN_PLAYER = R.string.matchtab_unknown_player;
    public static final int fixturesHeader = R.string.fav_fixtures_header;
    public static final int otherHeader = R.string.fav_other_header;
    public static final int reorder = R.string.fav_reorder;
    public static final int reorderDone = R.string.fav_reorder_done;
}
