package app.common;

import au.com.norvilio.R;

/** The competition's art shown by the matches tab. */
public final class CompetitionResIds {

    private CompetitionResIds() {
    }

    public static final int FACR = R.drawable.matches_competition_logo;
}
