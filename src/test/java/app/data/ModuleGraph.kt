/*
 * Resolution in create tries Context, then a @Binds mapping, then a @Provides method, then an
 * @Inject constructor; each result is cached by the requested class, and constructor-given
 * instances are cached first, so they are returned before any rule runs.
 */
package app.data

import android.content.Context
import app.di2.AppModule
import app.di2.DataModule
import app.di2.NetworkModule
import dagger.Binds
import dagger.Provides
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Named

/**
 * Builds objects the way the app's Hilt graph does, from the same modules: @Binds picks the
 * implementation of an interface, @Provides methods and @Inject constructors make the rest, one
 * instance per type.
 */
class ModuleGraph(private val context: Context, vararg given: Any) {
    private val instances = HashMap<Class<*>, Any>()
    private val binds = DataModule::class.java.declaredMethods.filter { it.isAnnotationPresent(Binds::class.java) }
        .associate { it.returnType to it.parameterTypes[0] }
    private val provides: Map<Class<*>, Pair<Any, Method>> =
        listOf(DataModule.Companion, AppModule.Companion, NetworkModule(), app.di3.AppModule).flatMap { owner ->
            owner.javaClass.declaredMethods
                .filter { it.isAnnotationPresent(Provides::class.java) && !it.isAnnotationPresent(Named::class.java) }
                .map { it.returnType to (owner to it) }
        }.toMap()

    init {
        // Registered under each interface the object's class declares directly, not under the
        // class itself.
        given.forEach { instance -> instance.javaClass.interfaces.forEach { instances[it] = instance } }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = (instances[type] ?: create(type).also { instances[type] = it }) as T

    private fun create(type: Class<*>): Any {
        if (type == Context::class.java) return context
        binds[type]?.let { return get(it) }
        provides[type]?.let { (owner, method) -> return method.invoke(owner, *method.parameterTypes.map { get(it) }.toTypedArray())!! }
        val constructor = type.constructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: error("No binding for ${type.name}")
        return constructor.newInstance(*constructor.parameterTypes.map { get(it) }.toTypedArray())
    }
}
