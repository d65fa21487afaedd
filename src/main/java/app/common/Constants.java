package app.common;

import au.com.norvilio.R;

/** Screen ids (string resources) read by the matches tab. */
public final class Constants {

    private Constants() {
    }

    public static final int MATCHES_SCREEN_TITLE = R.string.matches_title;
}
