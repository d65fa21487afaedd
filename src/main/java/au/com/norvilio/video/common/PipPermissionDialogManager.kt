/*
 * Asks the user in an AlertDialog about the draw-over-other-apps permission and, if they agree,
 * opens the system overlay settings screen for this package. Both public entry points lead into
 * showPermissionDialog and differ only in whether an Activity or a Fragment starts the settings
 * screen. The negative button stores a key in "app_preferences", and the dialog is not shown again
 * unless forceDialog is true. A LifecycleEventObserver dismisses each shown dialog when the owner
 * pauses.
 */
package au.com.norvilio.video.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import resources.R
import version.VersionUtils

class PipPermissionDialogManager(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : LifecycleObserver {

    /**
     * Lazy, so the preferences file is opened only on the first dialog check or write.
     */
    private val preferences: Lazy<SharedPreferences> =
        lazy { context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE) }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun createOverlayPermissionIntent() =
        Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + context.applicationContext.packageName)
        )

    private val preferencesValue get() = preferences.value

    /**
     * Dismissing on ON_PAUSE keeps the dialog from outliving the visible screen; the observer
     * is removed once the dialog is dismissed.
     */
    private fun AlertDialog.observeDialogLifecycle() {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE && isShowing) dismiss()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        setOnDismissListener { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    private fun requestOverlayPermission(activity: Activity) {
        // Below API 23 this does nothing, so the positive button only closes the dialog.
        if (VersionUtils.isAtLeastM) activity.startActivityForResult(
            createOverlayPermissionIntent(),
            5413
        )
    }

    private fun requestOverlayPermission(fragment: Fragment) {
        if (VersionUtils.isAtLeastM) fragment.startActivityForResult(
            createOverlayPermissionIntent(),
            5413
        )
    }

    private fun showPermissionDialog(forceDialog: Boolean, onPermission: () -> Unit) {
        // Only the key's presence is checked, so the stored false value suppresses the dialog just
        // as true would. The neutral button stores nothing, so the dialog comes back next time.
        if (forceDialog || !preferencesValue.contains("au.com.norvilio.video.livestream.ASK_PIP_PERMISSION")) {
            AlertDialog.Builder(context)
                .setTitle(R.string.g_overlay_permission_dialog_title)
                .setMessage(R.string.g_overlay_permission_dialog_message)
                .setNeutralButton(R.string.g_overlay_permission_dialog_neutral) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.g_overlay_permission_dialog_positive) { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed before the settings screen is launched.
                    onPermission()
                }
                .setNegativeButton(R.string.g_overlay_permission_dialog_negative) { dialog, _ ->
                    dialog.dismiss()
                    val edit = preferencesValue.edit()
                    edit.putBoolean("au.com.norvilio.video.livestream.ASK_PIP_PERMISSION", false)
                    edit.apply()
                }
                .create().apply {
                    // The observer must be attached before show() so that a pause arriving right
                    // after showing still dismisses the dialog.
                    observeDialogLifecycle()
                }.show()
        }
    }

    fun showPermissionDialogForActivity(forceDialog: Boolean, activity: Activity) =
        showPermissionDialog(forceDialog) { requestOverlayPermission(activity) }

    fun showPermissionDialogForFragment(forceDialog: Boolean, fragment: Fragment) =
        showPermissionDialog(forceDialog) { requestOverlayPermission(fragment) }

    companion object
}
