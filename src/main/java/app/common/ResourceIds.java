package app.common;

import au.com.norvilio.R;

/** The labels of the notification settings' toggle events. */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int notification_enabled = R.string.rows_label_enabled;
    public static final int notification_disabled = R.string.rows_label_disabled;
}
