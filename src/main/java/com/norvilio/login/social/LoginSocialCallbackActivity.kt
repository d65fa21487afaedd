/*
 * Acts as a pass-through redirect target: it finishes on resume, then on destroy posts the latest
 * intent's data URI string to LoginEvents.
 */
package com.norvilio.login.social

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import com.norvilio.login.LoginEvents

class LoginSocialCallbackActivity : BaseActivity() {

    override fun onDestroy() {
        super.onDestroy()
        LoginEvents.postEvent(intent?.data.toString())
    }

    override fun onResume() {
        super.onResume()
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the newest redirect so onDestroy posts its data.
        setIntent(intent)
    }
}
