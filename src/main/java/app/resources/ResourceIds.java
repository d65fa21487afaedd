/*
 * Exposes drawable ids as static constants for match events (goals, own goals, cards,
 * substitutions, penalties and the match clock), plus a carousel background. The three card
 * constants point at the same drawables as yellowCard, secondYellowCard and redCard in
 * DrawableRes.
 */
package app.resources;

import au.com.norvilio.R;

/** Match event icons of the commentary rows. */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int goalIcon = R.drawable.ui_icon_goal;
    public static final int matchClockIcon = R.drawable.ui_icon_match_clock;
    public static final int penaltyMissedIcon = R.drawable.ui_icon_penalty_missed;
    public static final int redCardIcon = R.drawable.ui_icon_red_card;
    public static final int secondYellowCardIcon = R.drawable.ui_icon_second_yellow_card;
    public static final int substitutionIcon = R.drawable.ui_icon_substitution;
    public static final int yellowCardIcon = R.drawable.ui_icon_yellow_card;
    public static final int matchCarouselBackground = R.drawable.matches_carousel_background;
    public static final int ownGoalIcon = R.drawable.matchtab_own_goal;
    public static final int penaltyIcon = R.drawable.matchtab_penalty;
    /**
     * Refers to the same drawable as penaltyMissedIcon, so either name gives the same icon.
     */
    public static final int missedIcon = R.drawable.ui_icon_penalty_missed;
}
