package app.resources;

import au.com.norvilio.R;

/** Image placeholders of the stream tiles. */
public final class ImagePlaceholders {

    private ImagePlaceholders() {
    }

    public static final int PLACEHOLDER = R.drawable.ui_placeholder;
}
