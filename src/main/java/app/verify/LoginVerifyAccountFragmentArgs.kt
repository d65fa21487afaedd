/*
 * Carries the verify-account screen's navigation arguments, writing them into a Bundle under the
 * keys "email" and "on_back_stack" and reading them back by the same keys.
 */
package app.verify

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginVerifyAccountFragmentArgs(
  val email: String,
  val onBackStack: Boolean = true,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    result.putBoolean("on_back_stack", this.onBackStack)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginVerifyAccountFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = LoginVerifyAccountFragmentArgs::class.java.classLoader
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        // A key that is present but holds null is rejected just like a missing key, so email is
        // never null.
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __onBackStack: Boolean
      // A missing flag falls back to true, the same as the constructor default.
      if (bundle.containsKey("on_back_stack")) {
        __onBackStack = bundle.getBoolean("on_back_stack")
      } else {
        __onBackStack = true
      }
      return LoginVerifyAccountFragmentArgs(__email, __onBackStack)
    }
  }
}
