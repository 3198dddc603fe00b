/*
 * Stand-in for the map SDK: its start. initialize keeps the application context (plus the log
 * options and key source) in an SDK Context and returns it; context() hands that Context to the
 * map objects built later. Nothing is loaded, no network and no native code.
 */
package ru.dgis.sdk

import ru.dgis.sdk.platform.KeyFromAsset
import ru.dgis.sdk.platform.KeySource
import ru.dgis.sdk.platform.LogOptions

object DGis {
    @Volatile
    private var sdkContext: Context? = null

    /**
     * A second call replaces the kept context, so the last start wins.
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        appContext: android.content.Context,
        logOptions: LogOptions = LogOptions(),
        keySource: KeySource = KeySource(KeyFromAsset(DEFAULT_KEY_ASSET))
    ): Context {
        val context = Context(appContext.applicationContext ?: appContext, logOptions, keySource)
        sdkContext = context
        return context
    }

    /**
     * Throws until initialize has run, as map objects cannot be built before the SDK is started.
     */
    @JvmStatic
    fun context(): Context =
        sdkContext ?: throw IllegalStateException("DGis.initialize must be called before DGis.context()")

    private const val DEFAULT_KEY_ASSET = "dgissdk.key"
}
