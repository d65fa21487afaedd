/*
 * Builds Cognito AuthenticationDetails from a login entity, so that the sign-in call gets the
 * user's email and password.
 */
package app.mapper

import javax.inject.Inject

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import app.model2.UserLoginEntity
import app.result2.ResultMapper
import java.util.Locale

class AuthenticationDetailsMapper @Inject constructor() : ResultMapper<UserLoginEntity, AuthenticationDetails>() {

    override fun mapItem(from: UserLoginEntity): AuthenticationDetails {
        // The email is lowercased with the device's default locale, so the typed case does not
        // matter; the third argument is passed as null.
        return AuthenticationDetails(
            from.email.lowercase(Locale.getDefault()),
            from.password,
            null
        )
    }
}
