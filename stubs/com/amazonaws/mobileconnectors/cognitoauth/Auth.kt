// Stands in for the AWS Cognito hosted sign-in SDK (aws-android-sdk-cognitoauth, not served).
// There is no browser here: getSession reports a session once a redirect carrying an authorization
// code has been handed to getTokens; a redirect without one fails.
package com.amazonaws.mobileconnectors.cognitoauth

import android.content.Context
import android.net.Uri
import com.amazonaws.mobileconnectors.cognitoauth.handlers.AuthHandler

class AuthUserSession(val username: String?, val accessToken: String?)

class Auth private constructor(private val builder: Builder) {
    private var session: AuthUserSession? = null

    fun getSession() {
        session?.let { builder.authHandler?.onSuccess(it) }
    }

    fun getTokens(uri: Uri) {
        val code = uri.getQueryParameter("code")
        if (code.isNullOrEmpty()) {
            builder.authHandler?.onFailure(IllegalArgumentException("Redirect carries no authorization code"))
        } else {
            session = AuthUserSession(builder.identityProvider, code).also { builder.authHandler?.onSuccess(it) }
        }
    }

    class Builder {
        internal var authHandler: AuthHandler? = null
        internal var identityProvider: String? = null
        private var appClientId: String? = null
        private var webDomain: String? = null
        private var signInRedirect: String? = null
        private var signOutRedirect: String? = null
        private var scopes: Set<String> = emptySet()

        fun setApplicationContext(context: Context?) = this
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
