/*
 * Shows one AlertDialog at a time for a video screen, with an OK button and a general error text
 * when no message is given. Each new call dismisses the previous dialog. When the API level and
 * permissions allow, it raises the window to an overlay or system-alert type. On ON_DESTROY it
 * dismisses a dialog that is still showing and unregisters from the lifecycle.
 */
package au.com.norvilio.video.common

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.com.norvilio.main.MainActivity
import app.ui.extensions.hasOverlayPermission
import resources.R
import version.VersionUtils

class VideoDialogManager(private val lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    private var dialog: AlertDialog? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun setWindowType(context: Context, isMainActivity: Boolean) {
        // On API 26 and above only TYPE_APPLICATION_OVERLAY is used, and only with overlay
        // permission. Below that, TYPE_SYSTEM_ALERT is set for every caller except one passing
        // isMainActivity whose context is not MainActivity.
        if (VersionUtils.isAtLeastO) {
            if (context.hasOverlayPermission())
                dialog?.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        } else {
            if (isMainActivity) {
                if (context is MainActivity)
                    dialog?.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
            } else dialog?.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        }
    }

    private fun showDialog() {
        // Comparing to false skips both a null dialog and one already showing.
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }

    fun showDialog(
        videoActivity: Activity,
        title: String? = "",
        msg: String? = "",
        positiveButtonListener: DialogInterface.OnClickListener? = null,
        isMainActivity: Boolean,
        onDismiss: (() -> Unit)? = null
    ) {
        if (!videoActivity.isFinishing) {
            // Dismissing the old dialog also runs its own onDismiss callback.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(videoActivity)
                .setCancelable(true)
                .setTitle(title)
                .setMessage(msg.takeIf { !it.isNullOrEmpty() } ?: videoActivity.getString(R.string.general_error_message))
                .setPositiveButton(
                    videoActivity.getString(R.string.g_ok),
                    positiveButtonListener ?: DialogInterface.OnClickListener { _, _ -> dialog?.dismiss() })
                .setOnDismissListener { onDismiss?.let { it() } }
                .create()

            // The window type is set after create() because the dialog's window is read through
            // the dialog field, and before show().
            setWindowType(videoActivity, isMainActivity)
            showDialog()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dialog?.let { safeDialog -> if (safeDialog.isShowing) safeDialog.dismiss() }
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
