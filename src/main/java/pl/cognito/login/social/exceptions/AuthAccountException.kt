package pl.cognito.login.social.exceptions

/**
 * A social sign-in redirect that reported an error the app has no specific message for.
 */
class AuthAccountException : Exception("Social sign-in failed")
