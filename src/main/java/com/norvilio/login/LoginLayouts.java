package com.norvilio.login;

import au.com.norvilio.R;

/**
 * Layouts of the login screens, each the layout its fragment's binding binds, in the R of the
 * manifest package.
 */
public final class LoginLayouts {
    public static int FRAGMENT_CONFIRM_PASSWORD = R.layout.progress_form;
    public static int FRAGMENT_LANDING = R.layout.two_tone_detail;
    public static int RESET_PASSWORD = R.layout.input_form;
    public static int SIGN_IN = R.layout.action_form;
    public static int USERNAME_REQUEST = R.layout.password_form;
    public static int fragmentVerifyAccount = R.layout.fragment_login_verify_account;
    public static int fragment_host = R.layout.fragment_host;
    public static int signUpFragment = R.layout.registration_form;
}
