package res;

import au.com.norvilio.R;

/** The news screen's title. */
public final class Constants {

    private Constants() {
    }

    public static final int newsTitle = R.string.news_title;
}
