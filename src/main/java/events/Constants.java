package events;

import au.com.norvilio.R;

/** Event ids sent from the match rows. */
public final class Constants {

    private Constants() {
    }

    public static final int BOOKMAKER_EVENT = R.string.matches_bookmaker_event;
}
