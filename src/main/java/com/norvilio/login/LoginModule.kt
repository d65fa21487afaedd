/*
 * Hilt bindings for the login flow. One module, installed in the activity component, maps the
 * host's presenter interface to its implementation. The other, installed in the fragment
 * component, does the same for seven screen presenters. @Binds only aliases, so Hilt must be able
 * to build each implementation itself.
 */
package com.norvilio.login

import app.login.LoginLandingPresenter
import app.login.LoginLandingView
import app.login2.LoginViewModel
import app.verify.VerifyAccountPresenter
import app.verify.VerifyAccountPresenterImpl
import auth.ResetPasswordPresenter
import auth.ResetPasswordPresenterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import mvp.LoginSignUpPresenter
import mvp.LoginSignUpPresenterImpl
import signin.LoginSignInPresenter
import signin.LoginSignInPresenterImpl

/** The login host's presenter. */
@Module
@InstallIn(ActivityComponent::class)
abstract class LoginActivityModule {
    /**
     * The unqualified LoginPresenter here is this package's type, not the app.login2 or auth types
     * bound below.
     */
    @Binds
    abstract fun loginPresenter(impl: LoginPresenterImpl): LoginPresenter
}

/** The presenters of the login flow's screens. */
@Module
@InstallIn(FragmentComponent::class)
abstract class LoginScreensModule {
    @Binds
    abstract fun landingPresenter(impl: LoginLandingPresenter): LoginLandingView

    @Binds
    abstract fun signInPresenter(impl: LoginSignInPresenterImpl): LoginSignInPresenter

    @Binds
    abstract fun signUpPresenter(impl: LoginSignUpPresenterImpl): LoginSignUpPresenter

    @Binds
    abstract fun verifyPresenter(impl: VerifyAccountPresenterImpl): VerifyAccountPresenter

    @Binds
    abstract fun confirmPasswordPresenter(impl: LoginViewModel): app.login2.LoginPresenter

    /**
     * These types are fully qualified because three LoginPresenter types share that simple name in
     * this file.
     */
    @Binds
    abstract fun usernameRequestPresenter(impl: auth.LoginPresenterImpl): auth.LoginPresenter

    @Binds
    abstract fun resetPasswordPresenter(impl: ResetPasswordPresenterImpl): ResetPasswordPresenter
}
