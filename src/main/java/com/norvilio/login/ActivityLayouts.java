/*
 * Re-exports R.id values under one class, so login code refers to views and navigation actions
 * through these fields instead of through R. Each field takes its value from R when the class is
 * initialized. The fields are static but not final, so they are not compile-time constants and
 * cannot serve as switch case labels.
 */
package com.norvilio.login;

import au.com.norvilio.R;

/**
 * Ids of the login screens: the views their bindings look up, and the navigation actions
 * LoginNavigator takes for each login state. They point at the R of the manifest package.
 */
public final class ActivityLayouts {
    /**
     * The six state-named fields map to ids with a login_action_ prefix. Every other field carries
     * its R name unchanged.
     */
    public static int EMAIL_PENDING = R.id.login_action_email_pending;
    public static int EMPTY = R.id.login_action_empty;
    public static int FAILED = R.id.login_action_failed;
    public static int SUCCESS = R.id.login_action_success;
    public static int VERIFIED = R.id.login_action_verified;
    public static int VERIFYING = R.id.login_action_verifying;
    /**
     * An id renamed in a layout no longer exists in R, so this class stops compiling until the
     * matching field is updated.
     */
    public static int action_button = R.id.action_button;
    public static int address_input = R.id.address_input;
    public static int bottom_divider = R.id.bottom_divider;
    public static int button = R.id.button;
    public static int caption_text = R.id.caption_text;
    public static int detail_text = R.id.detail_text;
    public static int divider = R.id.divider;
    public static int email_input = R.id.email_input;
    public static int error_text = R.id.error_text;
    public static int first_name_input = R.id.first_name_input;
    public static int footer_text = R.id.footer_text;
    public static int form_toolbar = R.id.form_toolbar;
    /**
     * This is the same id as LoginIds.ACTIVITY_LOGIN, the host's fragment container.
     */
    public static int fragment_container = R.id.fragment_container;
    public static int header_image = R.id.header_image;
    public static int header_text = R.id.header_text;
    public static int helper_text = R.id.helper_text;
    public static int host_toolbar = R.id.host_toolbar;
    public static int icon = R.id.icon;
    public static int image = R.id.image;
    public static int info_text = R.id.info_text;
    public static int last_name_input = R.id.last_name_input;
    public static int logo = R.id.logo;
    public static int message_text = R.id.message_text;
    public static int mobile_input = R.id.mobile_input;
    public static int next_button = R.id.next_button;
    public static int note_text = R.id.note_text;
    public static int password_input = R.id.password_input;
    public static int phone_input = R.id.phone_input;
    public static int primary_button = R.id.primary_button;
    public static int progress_bar = R.id.progress_bar;
    public static int register_button = R.id.register_button;
    public static int registration_toolbar = R.id.registration_toolbar;
    public static int secondary_button = R.id.secondary_button;
    public static int status_text = R.id.status_text;
    public static int submit_button = R.id.submit_button;
    public static int subtitle_two_tone_text = R.id.subtitle_two_tone_text;
    public static int summary_text = R.id.summary_text;
    public static int terms_check_box = R.id.terms_check_box;
    public static int tertiary_button = R.id.tertiary_button;
    public static int title_text = R.id.title_text;
    public static int title_two_tone_text = R.id.title_two_tone_text;
    /**
     * toolbar is distinct from form_toolbar, host_toolbar and registration_toolbar, so each
     * layout's lookup must use its own id.
     */
    public static int toolbar = R.id.toolbar;
    public static int top_divider = R.id.top_divider;
}
