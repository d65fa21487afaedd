package app.di

import android.content.Context
import entrypoint.EntryPointHelper
import component.ComponentFinder

object EntryPoints {

    @JvmStatic
    fun <T> get(context: Context, entryPoint: Class<T>): T {
        // Uses the application context, so any Context resolves the same app-level component.
        val component = ComponentFinder.find(context.applicationContext)
        return EntryPointHelper.get(component, entryPoint)
    }
}
