/*
 * Keeps a SignalR hub connection to the transport coordinates endpoint running and restarts it
 * after failures. The hub's OkHttp client gets an auth interceptor, an error interceptor and body
 * logging. Three paths call reconnect, which waits for network and then calls start: a close
 * carrying a RuntimeException, a network error in the interceptor, and a failed start after
 * RECONNECT_DELAY_MS. onStarted and onClosed let callers react to each transition.
 */
package ru.renremex.gorodpay.features.map.data.transportonline

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.netutils.connection.ConnectionService
import com.dravotra.netutils.okhttp.AuthInterceptor
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.microsoft.signalr.OnClosedCallback
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import ru.renremex.gorodpay.core.data.annotation.BaseUrl
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import timber.log.Timber

/**
 * The pause after a failed start before the next reconnect, so an unreachable server is not
 * retried in a tight loop.
 */
private const val RECONNECT_DELAY_MS = 3000L

class HubConnectionWrapper @Inject constructor(
    @BaseUrl private val url: String,
    internal val appStateSource: AppStateSource,
    private val connectionService: ConnectionService,
    dispatchersProviders: DispatchersProvider,
    private val analyticsManager: AnalyticsManager
) {

    var onStarted: (() -> Unit)? = null
    var onClosed: (() -> Unit)? = null

    private val scope: CoroutineScope = CoroutineScope(dispatchersProviders.io)
    private var reconnectJob: Job? = null
    private var reconnectErrorJob: Job? = null

    /**
     * Only a close carrying a RuntimeException is reported and retried. A close with a null or
     * checked error just notifies onClosed.
     */
    private val onClosedCallback = OnClosedCallback {
        Timber.d("HubConnection closed.")
        Timber.e(it)
        onClosed?.invoke()
        if (it is RuntimeException) {
            analyticsManager.sendAnalyticError(AnalyticError(it))
            reconnect()
        }
    }

    /**
     * The hub path is appended by plain concatenation, so url must end with a slash.
     */
    val hub: HubConnection = HubConnectionBuilder.create("${url}transportOnline/hubs/coordinates").apply {
        setHttpClientBuilderCallback {
            it.addInterceptor(AuthInterceptor(appStateSource::accessToken))
            it.addInterceptor(HubErrorInterceptor())
            it.addInterceptor(HttpLoggingInterceptor { message -> Timber.d(message) }
                .apply {
                    level = HttpLoggingInterceptor.Level.BODY
                    // Keep the access token out of the logs
                    redactHeader("Authorization")
                }
            )
        }
    }.build().apply {
        onClosed(onClosedCallback)
    }

    val hubConnected: Boolean
        get() = hub.connectionState == HubConnectionState.CONNECTED

    // Waits until the network is available again, then restarts the hub
    @Synchronized
    internal fun reconnect() {
        Timber.d("Reconnect to HubConnection.")
        // Cancelling the earlier waiter leaves at most one pending restart, even when the close
        // callback, the interceptor and a failed start all ask for one.
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            // Suspends until the connection service emits true, then tries to start.
            connectionService.observeConnectionState().first { it == true }
            start()
        }
    }

    suspend fun start() {
        try {
            hub.start().await()
            onStarted?.invoke()
            Timber.d("HubConnection started.")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            reconnectErrorJob?.cancel()
            // A failed start is not rethrown. It schedules a delayed reconnect, which again waits
            // for network and calls start, so attempts repeat until one succeeds.
            reconnectErrorJob = scope.launch {
                delay(RECONNECT_DELAY_MS)
                reconnect()
            }
        }
    }

    suspend fun stop() {
        // Drops any pending network wait and delayed retry, so neither restarts the hub after it
        // is stopped.
        reconnectJob?.cancel()
        reconnectJob = null
        reconnectErrorJob?.cancel()
        reconnectErrorJob = null

        try {
            hub.stop().await()
            Timber.d("HubConnection stopped.")
        } catch (e: Exception) {
            // Stop errors are only reported and never reach the caller.
            analyticsManager.sendAnalyticError(AnalyticError(e))
        }
    }

    // Network failures trigger a reconnect, anything else is reported; the error is rethrown either way
    inner class HubErrorInterceptor: Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            return try {
                chain.proceed(original)
            } catch (e: Exception) {
                // The failure is classified first and then rethrown, so the caller still sees the
                // original exception.
                when (e) {
                    is UnknownHostException,
                    is SocketTimeoutException,
                    is SSLHandshakeException -> reconnect()
                    else -> analyticsManager.sendAnalyticError(AnalyticError(e))
                }
                throw e
            }
        }
    }
}
