package resources

import au.com.norvilio.R

/** Colours of a round tab: the chosen round and the others. */
object ColorRes {
    val colorActive = R.color.matches_round_active
    val colorInactive = R.color.matches_round_inactive
}
