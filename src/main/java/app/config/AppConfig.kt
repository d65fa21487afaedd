package app.config

import com.amazonaws.ClientConfiguration

/**
 * Settings of the sign-in service: the scopes the hosted sign-in asks for and the user pool
 * client's configuration.
 */
object AppConfig {
    fun scopes(): Set<String> = setOf("openid", "email", "profile", "aws.cognito.signin.user.admin")

    fun clientConfiguration(): ClientConfiguration = ClientConfiguration()
}
