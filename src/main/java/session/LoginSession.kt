package session

/**
 * How the user signed in on this device: 0 guest, 1 with a mobile id, anything else by email.
 * This build has no mobile-id sign-in, so the session always reports an email login.
 */
object LoginSession {
    fun getLoginType(): Int = -1

    fun getMobileId(): String? = null
}
