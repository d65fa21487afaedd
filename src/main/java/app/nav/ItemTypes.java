package app.nav;

import au.com.norvilio.R;

/** Layouts of the list items named by type. */
public final class ItemTypes {

    private ItemTypes() {
    }

    public static final int backgroundItem = R.layout.ui_item_background;
}
