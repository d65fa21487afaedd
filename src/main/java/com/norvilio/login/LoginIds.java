package com.norvilio.login;

import au.com.norvilio.R;

/** The login activity's navigation host: the fragment container of its host layout. */
public final class LoginIds {
    public static final int ACTIVITY_LOGIN = R.id.fragment_container;
}
