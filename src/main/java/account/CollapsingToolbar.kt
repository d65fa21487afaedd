package account

import androidx.fragment.app.Fragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import au.com.norvilio.R

/** Titles the account screen's collapsing toolbar. */
fun Fragment.setupCollapsingToolbar(collapsingToolbar: CollapsingToolbarLayout) {
    collapsingToolbar.title = getString(R.string.account_title)
}
