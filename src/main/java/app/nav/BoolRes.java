package app.nav;

import au.com.norvilio.R;

/** Boolean resources: true on layouts wide enough to show every ladder column. */
public final class BoolRes {

    private BoolRes() {
    }

    public static final int wide_layout = R.bool.a;
    public static final int tabletLayout = R.bool.a;
}
