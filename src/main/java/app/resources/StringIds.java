package app.resources;

import au.com.norvilio.R;

/** Strings of the match summary's substitution rows. */
public final class StringIds {

    private StringIds() {
    }

    public static final int UNKNOWN_PLAYER = R.string.matchtab_unknown_player;
}
