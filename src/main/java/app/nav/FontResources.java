/*
 * Gives short names to font resources; bodyFont and regularFont both hold ui_regular.
 */
package app.nav;

import au.com.norvilio.R;

/** Font resources of the list rows. */
public final class FontResources {

    private FontResources() {
    }

    public static final int regularFont = R.font.ui_regular;
    public static final int boldFont = R.font.ui_bold;
    public static final int bodyFont = R.font.ui_regular;
}
