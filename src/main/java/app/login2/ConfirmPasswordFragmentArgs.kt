/*
 * Navigation arguments for a confirm-password screen, stored in a Bundle under the keys "email"
 * and "on_back_stack". toBundle and fromBundle are inverses. fromBundle requires the email key
 * with a non-null value. When on_back_stack is absent it falls back to true, which matches the
 * constructor default.
 */
package app.login2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmPasswordFragmentArgs(
        val email: String,
        val onBackStack: Boolean = true
) : NavArgs {

    fun toBundle() =

            Bundle().apply {
                putString("email", this@ConfirmPasswordFragmentArgs.email)
                putBoolean("on_back_stack", this@ConfirmPasswordFragmentArgs.onBackStack)
            }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = run {

            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(ConfirmPasswordFragmentArgs::class.java.classLoader)

            // A missing key and a key holding null are rejected separately, each with its own
            // IllegalArgumentException message.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException(
                        "Required argument \"email\" is missing and does " +
                                "not have an android:defaultValue")
            }

            ConfirmPasswordFragmentArgs(
                    bundle.getString("email") ?: throw IllegalArgumentException(
                            "Argument \"email\" is marked as non-null but was passed a " +
                                    "null value."
                    ),

                    if (bundle.containsKey("on_back_stack")) {
                        // Read only when the key exists, because a missing boolean would otherwise
                        // come back as false instead of the default true.
                        bundle.getBoolean("on_back_stack")
                    } else
                        true)
        }
    }
}
