/*
 * Collects string resource ids used by the login screens as final static fields. Field names and
 * resource names differ in several rows, as with CANCELLED and account_not_confirmed. A screen
 * shows the resource on the right, so search by that name when changing text.
 */
package com.norvilio.login;

import au.com.norvilio.R;

/** Strings of the login screens, in the R of the manifest package. */
public final class LoginStrings {
    public static final int ACCOUNT_LOCKED = R.string.account_account_locked;
    public static final int CANCELLED = R.string.account_not_confirmed;
    /**
     * This is the same resource as CommonStrings.genericError, so editing that string changes
     * both.
     */
    public static final int GENERIC_ERROR = R.string.account_generic_error;
    public static final int INVALID_CREDENTIALS = R.string.account_invalid_credentials;
    public static final int INVALID_EMAIL = R.string.account_invalid_email;
    /**
     * INVALID_PHONE and INVALID_USERNAME read the invalid-code and invalid-new-password strings,
     * and that text is what a screen shows for them.
     */
    public static final int INVALID_PHONE = R.string.account_invalid_code;
    public static final int INVALID_USERNAME = R.string.account_invalid_new_password;
    public static final int LOAD_FAILED = R.string.account_load_failed;
    public static final int NETWORK_ERROR = R.string.account_network_error;
    /**
     * PASSWORD_EMPTY and STRING_LOGIN_EMPTY_ERROR below point at one resource, so both show the
     * same text.
     */
    public static final int PASSWORD_EMPTY = R.string.account_password_empty;
    public static final int PASSWORD_TOO_SHORT = R.string.account_password_too_short;
    public static final int RESET_SUCCESS = R.string.account_reset_success;
    public static final int SIGN_IN_FIELD_ERROR = R.string.account_sign_in_field_error;
    /**
     * The idle, loading and done states each have their own resource.
     */
    public static final int STRING_GENERIC_DONE = R.string.account_generic_done;
    public static final int STRING_GENERIC_IDLE = R.string.account_generic_idle;
    public static final int STRING_GENERIC_LOADING = R.string.account_generic_loading;
    public static final int STRING_GENERIC_PURCHASE_CANCELLED = R.string.account_social_cancelled;
    public static final int STRING_GENERIC_PURCHASE_DONE = R.string.account_social_done;
    public static final int STRING_GENERIC_RETRY = R.string.account_generic_retry;
    public static final int STRING_LOGIN_EMPTY_ERROR = R.string.account_password_empty;
    /**
     * From here on the fields use camel-case names. They are still plain string ids like the ones
     * above.
     */
    public static final int codeInputError = R.string.account_code_input_error;
    public static final int dobHint = R.string.account_dob_hint;
    public static final int firstNameRejectedError = R.string.account_first_name_rejected;
    public static final int invalidDobError = R.string.account_invalid_dob;
    public static final int invalidFirstNameError = R.string.account_invalid_first_name;
    public static final int invalidInputError = R.string.account_invalid_input;
    public static final int invalidPasswordError = R.string.account_invalid_password;
    public static final int passwordMismatchError = R.string.account_password_mismatch;
    public static final int profileFailedMessage = R.string.account_profile_failed;
    public static final int registrationFailedMessage = R.string.account_registration_failed;
    public static final int termsAgreement = R.string.account_terms_agreement;
    public static final int termsLinkLabel = R.string.account_terms_link;
    public static final int verifiedToast = R.string.account_code_sent;
}
