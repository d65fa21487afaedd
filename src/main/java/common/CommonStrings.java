package common;

import au.com.norvilio.R;

/** Strings shared by the account screens. */
public final class CommonStrings {
    public static final int genericError = R.string.account_generic_error;
}
