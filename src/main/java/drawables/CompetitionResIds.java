package drawables;

import au.com.norvilio.R;

/** Header art of the match centre. */
public final class CompetitionResIds {

    private CompetitionResIds() {
    }

    public static final int header_background = R.drawable.mcbind_header_background;
}
