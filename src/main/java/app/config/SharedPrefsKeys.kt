package app.config

import app.nav.BoolRes

/** Resource flags the player screens read. */
object SharedPrefsKeys {
    /** True on tablet layouts. */
    val isTablet: Int = BoolRes.tabletLayout
}
