package app.resources;

import au.com.norvilio.R;

/** Drawable resources of the settings menu rows. */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int iconActionItemIcon = R.drawable.ui_icon_action_item;
    public static final int fixturesLogo = R.drawable.rows_ic_favourites;
}
