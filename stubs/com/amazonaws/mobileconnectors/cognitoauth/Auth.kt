// Stands in for the AWS Cognito hosted sign-in SDK (aws-android-sdk-cognitoauth, not served).
// There is no browser here, so the stand-in takes the hosted page's part: getSession without a
// session signs the provider's user in there and opens the builder's sign-in redirect with an
// authorization code, as the browser would; getTokens trades a redirect's code for the session,
// which it keeps in the app's session store shared with the user pool (that user is then the pool's
// current user, with a "sub" and an "email" attribute); a redirect without a code fails. Like the
// SDK's, the answers come on the main thread after the call returns.
package com.amazonaws.mobileconnectors.cognitoauth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.amazonaws.mobileconnectors.cognitoauth.handlers.AuthHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.SessionCache
import java.util.UUID

class AuthUserSession(val username: String?, val accessToken: String?)

class Auth private constructor(private val builder: Builder) {
    private val session = SessionCache(builder.context)
    private val main = Handler(Looper.getMainLooper())

    fun getSession() {
        val user = session.user
        if (user != null) {
            main.post { builder.authHandler?.onSuccess(AuthUserSession(user, user)) }
        } else {
            val redirect = Uri.parse(builder.signInRedirect).buildUpon()
                .appendQueryParameter("code", UUID.randomUUID().toString()).build()
            main.post {
                builder.context!!.startActivity(Intent(Intent.ACTION_VIEW, redirect).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    fun getTokens(uri: Uri) {
        val code = uri.getQueryParameter("code")
        if (code.isNullOrEmpty()) {
            main.post { builder.authHandler?.onFailure(IllegalArgumentException("Redirect carries no authorization code")) }
        } else {
            val provider = builder.identityProvider ?: "Cognito"
            val email = "${provider.lowercase()}.user@example.com"
            val user = provider + "_" + UUID.nameUUIDFromBytes(email.toByteArray())
            session.signIn(user, mapOf("sub" to UUID.nameUUIDFromBytes(user.toByteArray()).toString(), "email" to email))
            main.post { builder.authHandler?.onSuccess(AuthUserSession(user, code)) }
        }
    }

    class Builder {
        internal var authHandler: AuthHandler? = null
        internal var identityProvider: String? = null
        internal var context: Context? = null
        private var appClientId: String? = null
        private var webDomain: String? = null
        internal var signInRedirect: String? = null
        private var signOutRedirect: String? = null
        private var scopes: Set<String> = emptySet()

        fun setApplicationContext(context: Context?) = apply { this.context = context?.applicationContext }
        fun setScopes(scopes: Set<String>) = apply { this.scopes = scopes }
        fun setAppClientId(id: String) = apply { appClientId = id }
        fun setAppCognitoWebDomain(domain: String) = apply { webDomain = domain }
        fun setAuthHandler(handler: AuthHandler) = apply { authHandler = handler }
        fun setIdentityProvider(provider: String) = apply { identityProvider = provider }
        fun setSignInRedirect(redirect: String) = apply { signInRedirect = redirect }
        fun setSignOutRedirect(redirect: String) = apply { signOutRedirect = redirect }
        fun build(): Auth = Auth(this)
    }
}
