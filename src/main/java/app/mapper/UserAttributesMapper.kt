/*
 * Builds Cognito user attributes for sign-up from a registration entity. It lowercases the email
 * and sends the marketing choice as the text true or false.
 */
package app.mapper

import javax.inject.Inject

import app.model2.UserRegistrationEntity
import app.result2.ResultMapper
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes

class UserAttributesMapper @Inject constructor(private val dateTimeMapper: DateTimeMapper):
    ResultMapper<UserRegistrationEntity, CognitoUserAttributes>() {

    override fun mapItem(from: UserRegistrationEntity): CognitoUserAttributes {
        val userAttributes = CognitoUserAttributes()
        from.apply {
            userAttributes.addAttribute("email", email.lowercase())
            userAttributes.addAttribute("given_name", firstName)
            userAttributes.addAttribute("family_name", lastName)
            userAttributes.addAttribute("custom:marketing_optin", isMarketing.toString())
            // Without a date of birth the birthdate attribute is left out rather than sent empty.
            // When present, the date is formatted by DateTimeMapper using DATE_FORMAT.
            dateOfBirth?.let {
                userAttributes.addAttribute("birthdate", dateTimeMapper.formatDate(it, DATE_FORMAT))
            }
        }
        return userAttributes
    }

    companion object{
        private const val DATE_FORMAT = "YYYY-MM-dd"
    }
}
