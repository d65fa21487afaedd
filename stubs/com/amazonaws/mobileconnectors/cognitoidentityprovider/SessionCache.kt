// Stands in for the AWS Cognito SDKs' session store (not served): as in the SDKs, the user pool and
// the hosted sign-in (cognitoauth.Auth) keep the app's session in one place, the app's shared
// preferences "CognitoIdentityProviderCache": the user signed in last and, for a user who signed in
// on the hosted page, the attributes of their id token.
package com.amazonaws.mobileconnectors.cognitoidentityprovider

import android.content.Context
import org.json.JSONObject

internal class SessionCache(context: Context?) {
    private val prefs = requireNotNull(context) { "The session store needs the app's context" }
        .getSharedPreferences("CognitoIdentityProviderCache", Context.MODE_PRIVATE)

    val user: String? get() = prefs.getString(LAST_AUTH_USER, null)

    /** The hosted user's attributes, if [userId] signed in on the hosted page. */
    fun hostedAttributes(userId: String?): CognitoUserAttributes? =
        prefs.getString("$userId.attributes", null)?.let { stored ->
            val json = JSONObject(stored)
            CognitoUserAttributes().apply { json.keys().forEach { addAttribute(it, json.getString(it)) } }
        }

    fun signIn(userId: String, hostedAttributes: Map<String, String>? = null) {
        prefs.edit().clear().putString(LAST_AUTH_USER, userId).apply {
            hostedAttributes?.let { putString("$userId.attributes", JSONObject(it).toString()) }
        }.apply()
    }

    fun signOut() = prefs.edit().clear().apply()

    private companion object {
        const val LAST_AUTH_USER = "LastAuthUser"
    }
}
