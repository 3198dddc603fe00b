/*
 * Unregisters a push token as a background WorkManager job. It reads the platform name and the
 * token from the input that buildWorkData builds, and fails at once when either one is missing. It
 * deletes the token in that platform's local push service and then asks the backend to unregister
 * it. Every branch clears the stored access token (logout leaves it for this job, which needs it
 * for the backend call). The job never returns retry.
 */
package ru.renremex.gorodpay.corefeatures.push.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.appsource.PushToken
import ru.renremex.gorodpay.core.domain.source.appsource.toMobileServices
import ru.renremex.gorodpay.corefeatures.push.data.local.PushLocalServiceFactory
import ru.renremex.gorodpay.corefeatures.push.data.remote.PushRemoteService
import ru.renremex.gorodpay.corefeatures.push.data.remote.UnregisterPushTokenRequest
import timber.log.Timber

/**
 * Context and WorkerParameters are passed in when WorkManager creates the worker; the state
 * source, factory and API come from the dependency graph.
 */
internal class UnregisterPushWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private val appStateSource: AppStateSource,
    private val factory: PushLocalServiceFactory,
    private val api: PushRemoteService
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Timber.d("push: UnregisterPushWorker started")
        // toMobileServices may give null here, and the null check below treats that the same as an
        // absent key.
        val services = workerParams.inputData.getString(SERVICES_KEY)?.toMobileServices()
        Timber.d("push: unregister service $services")
        val token = workerParams.inputData.getString(TOKEN_KEY)
        Timber.d("push: unregister token $services")
        // Both values are needed: the platform picks the local service and the token is the body
        // of the backend request. Without them (no token was registered) there is nothing to
        // unregister, and the access token is cleared here as every other branch clears it.
        if (services == null || token == null) {
            appStateSource.accessToken = null
            return Result.failure().also {
                Timber.d("push: UnregisterPushWorker ended")
            }
        }

        // The local deletion runs before the backend call and is not undone if that call fails.
        val service = factory.instance(services)
        service.deleteToken()

        return unregisterToken(token).also {
            Timber.d("push: UnregisterPushWorker ended")
        }
    }

    private suspend fun unregisterToken(
        pushToken: String
    ): Result {
        // The API's return value is not used; only whether the call throws decides the result.
        return runCatching {
            api.unregisterPushToken(UnregisterPushTokenRequest(pushToken))
        }.fold(
            onSuccess = {
                Timber.d("push: success to unregister push token")
                appStateSource.accessToken = null
                Result.success()
            },
            onFailure = {
                when (it) {
                    is AuthenticationException -> {
                        // The access token is cleared on success, on an auth failure and on any
                        // other error alike.
                        Timber.d("push: failed to unregister push token: auth token expired")
                        appStateSource.accessToken = null
                        Result.failure()
                    }
                    else -> {
                        // Other errors also end as failure, so WorkManager will not run this job
                        // again.
                        Timber.d(it, "push: failed to unregister push token, retry")
                        appStateSource.accessToken = null
                        Result.failure()
                    }
                }
            }
        )
    }

    companion object {
        /**
         * doWork reads these same keys back, so they must stay in step with buildWorkData.
         */
        private const val SERVICES_KEY = "services"
        private const val TOKEN_KEY = "token"

        /**
         * A null pushToken puts null under both keys, so a job built from it ends as failure at
         * the input check without any calls.
         */
        fun buildWorkData(pushToken: PushToken?): Data =
            workDataOf(
                SERVICES_KEY to pushToken?.services?.name,
                TOKEN_KEY to pushToken?.token
            )
    }
}
