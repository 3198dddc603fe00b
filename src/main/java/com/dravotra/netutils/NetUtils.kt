/*
 * Entry points of the network library: builds OkHttp clients that share one HTTP cache per cache
 * directory, and makes the connection service that reports whether the device is online.
 */
package com.dravotra.netutils

import android.content.Context
import android.net.ConnectivityManager
import com.dravotra.netutils.connection.ConnectionService
import com.dravotra.netutils.connection.ConnectionServiceImpl
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Size of the HTTP cache kept under the given cache directory.
 */
private const val HTTP_CACHE_SIZE_BYTES = 10L * 1024 * 1024

/**
 * Folder inside the cache directory that holds OkHttp's cached responses.
 */
private const val HTTP_CACHE_FOLDER = "http"

object NetUtils {

    /**
     * OkHttp allows one Cache object per folder, so every client built over the same directory
     * gets the same Cache.
     */
    private val caches = mutableMapOf<String, Cache>()

    /**
     * The builder already carries the cache when configure runs, so configure may still replace
     * it; configure decides timeouts and interceptors.
     */
    fun provideOkHttp(configure: (OkHttpClient.Builder) -> Unit, cacheDir: File): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .cache(cacheFor(cacheDir))
        configure(builder)
        return builder.build()
    }

    /**
     * The service reads the network state through the system ConnectivityManager and does its
     * work on the given dispatcher.
     */
    fun provideConnectionService(context: Context, dispatcher: CoroutineDispatcher): ConnectionService {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return ConnectionServiceImpl(connectivityManager, dispatcher)
    }

    private fun cacheFor(cacheDir: File): Cache = synchronized(caches) {
        val folder = File(cacheDir, HTTP_CACHE_FOLDER)
        caches.getOrPut(folder.absolutePath) { Cache(folder, HTTP_CACHE_SIZE_BYTES) }
    }
}
