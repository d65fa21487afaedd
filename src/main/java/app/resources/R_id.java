package app.resources;

import au.com.norvilio.R;

/** View ids read by the matches tab. */
public final class R_id {

    private R_id() {
    }

    public static final int favourites_container = R.id.favourites_container;
}
