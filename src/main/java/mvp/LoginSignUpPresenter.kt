/*
 * The registration screen's presenter contract, in which one call submits every form field.
 */
package mvp

import app.core.navigation.Presenter
import org.joda.time.DateTime

interface LoginSignUpPresenter : Presenter<LoginSignUpView> {
    /**
     * dateOfBirth may be null when the form has none.
     */
    fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        confirmPassword: String,
        dateOfBirth: DateTime?,
        isMarketing: Boolean,
    )
}
