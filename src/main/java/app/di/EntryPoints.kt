/*
 * Resolves a Hilt entry point from any Context by finding the application component and delegating
 * to Hilt's EntryPoints.
 */
package app.di

import android.content.Context
import dagger.hilt.android.internal.Contexts

object EntryPoints {

    @JvmStatic
    fun <T> get(context: Context, entryPoint: Class<T>): T {
        val component = Contexts.getApplication(context.applicationContext)
        return dagger.hilt.EntryPoints.get(component, entryPoint)
    }
}
