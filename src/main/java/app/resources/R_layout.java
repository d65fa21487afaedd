package app.resources;

import au.com.norvilio.R;

/** Layouts read by the matches tab. */
public final class R_layout {

    private R_layout() {
    }

    public static final int fragment_matches = R.layout.matches_fragment;
    public static final int fragment_squad = R.layout.fragment_squad;
}
