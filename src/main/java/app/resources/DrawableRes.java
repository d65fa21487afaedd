/*
 * Gathers ten drawable resource ids as static constants: three position-change arrows, four result
 * states (win, loss, draw and none) and three card icons. The class holds no state, and its
 * private constructor blocks instantiation.
 */
package app.resources;

import au.com.norvilio.R;

/** Drawables of the ladder rows: position arrows and form pills. */
public final class DrawableRes {

    private DrawableRes() {
    }

    public static final int arrowUp = R.drawable.stats_arrow_up;
    public static final int arrowDown = R.drawable.stats_arrow_down;
    public static final int arrowSame = R.drawable.stats_arrow_same;
    public static final int resultWin = R.drawable.stats_result_win;
    public static final int resultLoss = R.drawable.stats_result_loss;
    public static final int resultDraw = R.drawable.stats_result_draw;
    public static final int resultNone = R.drawable.stats_result_none;
    public static final int yellowCard = R.drawable.ui_icon_yellow_card;
    public static final int secondYellowCard = R.drawable.ui_icon_second_yellow_card;
    public static final int redCard = R.drawable.ui_icon_red_card;
}
