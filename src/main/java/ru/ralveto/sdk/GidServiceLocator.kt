/*
 * Resolves and caches singletons keyed by class. inject returns a cached instance, or asks the
 * factories newest-first and stores whatever they return. initialize resets the cache to just the
 * context and config, then closes any Closeable instances that were dropped. GidFactory is
 * registered when the object is first used, so it serves as the fallback.
 */
package ru.ralveto.sdk

import android.content.Context
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidConfig
import java.io.Closeable
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

object GidServiceLocator {

    /**
     * Reading this before GidSdk assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var tokenType: String

    private val implementations = ConcurrentHashMap<Any, Any>()
    private val factories = LinkedList<IFactory>()

    init {
        addFactory(GidFactory())
    }

    fun initialize(context: Context, config: GidConfig) {
        // Closeables are collected before the clear so they can be closed after the map no longer
        // holds them.
        val closeables = implementations.values.filterIsInstance<Closeable>()
        implementations.clear()
        implementations[Context::class.java] = context
        // Keyed by runtime class, so a lookup finds it only under that exact class.
        implementations[config.javaClass] = config

        closeables.forEach {
            // тут нужно обрабатывать исключения, не влиять на работу SDK
            try {
                it.close()
            } catch (t: Throwable) {
                GidLogger.e(t)
            }
        }
    }

    fun setDebugConfig(config: GidConfig) {
        implementations[config.javaClass] = config
    }

    /**
     * On a miss, the result is cached under the requested class, so later calls return the same
     * instance.
     */
    fun <TYPE : Any> inject(clazz: Class<TYPE>): TYPE {
        return implementations[clazz]
            ?.let { return@let it as TYPE }
            ?: findImplementation(clazz)
                .also { implementations[clazz] = it } as TYPE
    }

    // Newest factories are placed first so they take precedence
    fun addFactory(factory: IFactory) {
        factories.push(factory)
        GidLogger.d("factories: $factories")
    }

    /**
     * The first factory returning non-null wins; if none does, the method throws.
     */
    private fun findImplementation(clazz: Class<*>): Any {
        factories.forEach {
            val value = it.create(clazz)
            if (value != null) return value
        }
        throw IllegalStateException("Implementation not found for $clazz")
    }

    /**
     * Resolution is deferred until the Lazy is first read.
     */
    inline fun <reified TYPE : Any> inject(): Lazy<TYPE> = lazy { inject(TYPE::class.java) }

    interface IFactory {
        fun create(clazz: Class<*>): Any?
    }
}
