package app.common;

import au.com.norvilio.R;

/** Screen ids (string resources) read by the matches tab. */
public final class Constants {

    private Constants() {
    }

    public static final int MATCHES_SCREEN_TITLE = R.string.matches_title;
    public static final int event_notification_toggled = R.string.rows_event_notification_toggled;
    public static final int screen_notification_details = R.string.rows_screen_notification_details;
}
