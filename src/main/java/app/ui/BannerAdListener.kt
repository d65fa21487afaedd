package app.ui

import gk.a_2
import x9.c
import x9.l_2
import y9.b_2

public class BannerAdListener(
    private val onLoadCallback: (b_2) -> Unit,
    private val adView: b_2
) : c() {
    /**
     * Failures are only logged; onLoadCallback is not called for them.
     */
    override fun g(error: l_2) {
        super.g(error)
        a_2.a.a("Ad failed to load: $error")
    }

    override fun r() {
        super.r()
        onLoadCallback(adView)
    }
}
