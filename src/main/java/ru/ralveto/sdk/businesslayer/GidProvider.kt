/*
 * Runs the SDK's requests off the main thread and hands each outcome to its callback on the main
 * thread: the request's result with a null error, or a null result with the error it threw (also
 * logged). Requests run side by side on a pool of daemon threads.
 */
package ru.ralveto.sdk.businesslayer

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import ru.ralveto.sdk.log.GidLogger

class GidProvider {

    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "gid-sdk").apply { isDaemon = true }
    }
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The callback's result type may be non-null; on an error it still gets null, as the SDK's
     * callers expect.
     */
    @Suppress("UNCHECKED_CAST")
    fun <RESPONSE> execute(request: AbstractRequest<out RESPONSE?>, callback: (RESPONSE, Throwable?) -> Unit) {
        executor.execute {
            val result = runCatching { request.execute() }
            result.exceptionOrNull()?.let { GidLogger.e(it) }
            mainHandler.post {
                callback(result.getOrNull() as RESPONSE, result.exceptionOrNull())
            }
        }
    }
}
