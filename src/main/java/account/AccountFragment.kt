/*
 * Shows the account screen, where tapping the header body text signs the user out. The tap logs an
 * analytics event and calls presenter.signOut. The presenter then calls showContent, which pops
 * this screen off the back stack. A screen view is recorded on every resume.
 */
package account

import android.os.Bundle
import android.view.View
import common.Constants
import app.ui.binding.DetailHeaderBinding
import app.resources.ResourceIdsSecondary
import dagger.hilt.android.AndroidEntryPoint
import landing.LoginBaseFragment

@AndroidEntryPoint(LoginBaseFragment::class)
class AccountFragment : Hilt_AccountFragment<AccountView, AccountPresenter>(), AccountView {

    companion object {
        /**
         * This is the fully qualified class name, which AccountScreen also returns as its screen
         * tag.
         */
        private val TAG = AccountFragment::class.java.canonicalName

        fun getFragmentTag() = TAG
    }

    // Overrides
    override val layoutId = ResourceIdsSecondary.fragmentAccount

    override val toolbarRes = au.com.norvilio.R.string.account_title

    // Lifecycle Methods
    override fun onResume() {
        super.onResume()
        eventDispatcher.trackScreenFragment(this, Constants.screenAccount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DetailHeaderBinding.bind(view)
        // The toolbar becomes the action bar before the base onViewCreated runs. If no AppCompat
        // activity is found, the toolbar is left unset.
        findAppCompatActivity(this)?.setSupportActionBar(binding.toolbar)
        super.onViewCreated(view, savedInstanceState)
        binding.bodyText.setOnClickListener {
            eventDispatcher.trackFragmentEvent(this, Constants.eventSignOut)
            presenter.signOut()
        }
        setupCollapsingToolbar(binding.collapsingToolbar)
    }

    /** Signed out: the account screen closes. */
    override fun showContent() {
        backStack?.goBack()
    }
}
