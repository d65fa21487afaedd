package app.nav

import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class Navigator @Inject constructor(@ActivityContext private val context: Context) {
    fun openEndOfLife() {
        startActivityByName("au.com.norvilio.endoflife.EndOfLifeActivity")
    }

    fun openMain() {
        startActivityByName("au.com.norvilio.main.MainActivity")
    }

    fun openLogin(showClose: Boolean = true) {
        openHubUrl("login?show_close=$showClose")
    }

    fun openOnboarding() {
        startActivityByName("com.norvilio.onboarding.OnBoardingActivity")
    }

    fun openSignIn() {
        openHubUrl("sign_in")
    }

    private fun startActivityByName(className: String) {
        val intent = Intent()
        // The target package is always the application's own, so the intent is explicit.
        intent.setClassName(context.applicationContext.packageName, className)
        context.startActivity(intent)
    }

    private fun openHubUrl(path: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("hubapp://$path")))
    }

    companion object
}
