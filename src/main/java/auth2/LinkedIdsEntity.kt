package auth2

/**
 * The ids linked to the signed-in user: the mobile id of a mobile-id login (empty otherwise) and
 * the app's own user id.
 */
data class LinkedIdsEntity(val mobileId: String, val userId: String)
