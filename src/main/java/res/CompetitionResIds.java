package res;

import au.com.norvilio.R;

/** Header art of the news screen. */
public final class CompetitionResIds {

    private CompetitionResIds() {
    }

    public static final int newsHeader = R.drawable.news_header;
}
