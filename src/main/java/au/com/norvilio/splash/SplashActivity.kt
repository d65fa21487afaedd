/*
 * Runs the launch screen. It draws a background, starts the presenter in onStart and detaches it
 * in onStop, and turns the presenter's three outcomes into navigation or a dialog. Both navigation
 * paths check the injected config flag first. When the flag is set they open the end-of-life
 * screen instead, and then they close this screen. The update dialog can't be cancelled with Back
 * or an outside touch, so its button to the store listing is the only exit it offers.
 */
package au.com.norvilio.splash

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import resources.CompetitionResIds
import tracking.Constants
import app.config.AppConfigRepository
import databinding.ActivitySplashBinding
import app.ui.extensions2.loadDrawableRes
import javax.inject.Inject
import app.resources.R_string

class SplashActivity : SplashActivityBase<SplashView, SplashPresenter>(), SplashView {

    @Inject
    lateinit var firebaseConfig: AppConfigRepository

    override val navGraphId: Int = Constants.SPLASH_SCREEN

    /**
     * The signature matches a dialog click listener, but neither argument is used.
     */
    private fun openPlayStore(dialog: DialogInterface, which: Int) {
        startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")))
    }

    override fun navigateToOnboarding() {
        if(firebaseConfig.shouldDisplayExitMessage) {
            navigator.openEndOfLife()
        } else {
            navigator.openOnboarding()
        }
        // finish() removes the splash from the back stack, so Back from the next screen can't
        // return here.
        finish()
    }

    override fun navigateToHome() {
        if(firebaseConfig.shouldDisplayExitMessage) {
            navigator.openEndOfLife()
        } else {
            navigator.openMain()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.activitySplashBg.loadDrawableRes(CompetitionResIds.splashBackground)
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker().trackScreen(this, navGraphId)
    }

    override fun onStart() {
        super.onStart()
        // load() runs on every onStart, so coming back to this screen runs the startup checks
        // again.
        presenter.load()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun showUpdateDialog() {
        AlertDialog.Builder(this)
            .setTitle(R_string.splash_version_error_title)
            .setMessage(R_string.splash_version_error_message)
            .setPositiveButton(R_string.splash_version_error_positive_button, { dialog, which ->
                openPlayStore(dialog, which)
            })
            .setCancelable(false)
            .show()
    }
}
