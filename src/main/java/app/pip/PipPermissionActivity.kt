package app.pip

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * A full-screen player activity: it shows the fragment [createFragment] makes from the intent's
 * extras, and goes to picture-in-picture when the user leaves it while that is allowed
 * ([updatePipPermission]). Finishing reports RESULT_OK to the screen that started it.
 */
abstract class PipPermissionActivity : AppCompatActivity() {

    private var pipAllowed = true

    abstract fun createFragment(args: Bundle?): Fragment

    fun updatePipPermission(allowed: Boolean) {
        pipAllowed = allowed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, createFragment(intent.extras), FRAGMENT_TAG)
                .commit()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (pipAllowed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }

    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    companion object {
        const val FRAGMENT_TAG = "pip_player"
    }
}
