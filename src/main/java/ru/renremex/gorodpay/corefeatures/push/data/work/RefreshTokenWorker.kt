/*
 * Worker that replaces the registered push token with a fresh one from the push provider. Input
 * data carries the old token and its services. doWork deletes the provider's token, fetches a new
 * one and passes both to refreshToken. refreshToken reports the change to the server and, on
 * success, stores the new token and update date in app state. An unauthorized user ends in success
 * with no work, missing input or a blank new token fails, an authentication error fails, and other
 * errors ask WorkManager to retry.
 */
package ru.renremex.gorodpay.corefeatures.push.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Date
import ru.renremex.gorodpay.core.data.mobileservices.MobileServices
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.appsource.PushToken
import ru.renremex.gorodpay.core.domain.source.appsource.toMobileServices
import ru.renremex.gorodpay.corefeatures.push.data.local.PushLocalServiceFactory
import ru.renremex.gorodpay.corefeatures.push.data.remote.PushRemoteService
import ru.renremex.gorodpay.corefeatures.push.data.remote.RefreshPushTokenRequest
import timber.log.Timber

class RefreshTokenWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private val appStateSource: AppStateSource,
    private val factory: PushLocalServiceFactory,
    private val api: PushRemoteService
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val SERVICES_KEY = "services"
        private const val TOKEN_KEY = "token"

        /**
         * Stores the services enum by name, and the token string. A null pushToken puts null under
         * both keys, which doWork reads back as missing input and fails.
         */
        fun buildWorkData(
            pushToken: PushToken?
        ): Data {
            val services = pushToken?.services
            return listOf(
                SERVICES_KEY to services?.name,
                TOKEN_KEY to pushToken?.token
            )
                .fold(Data.Builder()) { builder, (key, value) -> builder.put(key, value) }
                .build()
        }

        /**
         * Maps services to the platform string sent in the refresh request; the when is exhaustive
         * over both enum values.
         */
        private fun toPlatform(services: MobileServices) = when (services) {
            MobileServices.GOOGLE -> "Android"
            MobileServices.HUAWEI -> "Huawei"
        }
    }

    override suspend fun doWork(): Result {
        Timber.d("push: RefreshTokenWorker started")
        val services = workerParams.inputData.getString(SERVICES_KEY)?.toMobileServices()
        val token = workerParams.inputData.getString(TOKEN_KEY)
        // Starts as success so the unauthorized branch finishes the work without a failure or
        // retry.
        var result = Result.success()
        if (!appStateSource.isAuthorized) {
            Timber.d("push: not authorized")
        } else if (services == null || token == null) {
            Timber.d("push: platform not specified or token is null")
            result = Result.failure()
        } else {
            // The old token is deleted before the new one is requested, and both calls use an
            // instance built for the same services.
            factory.instance(services).deleteToken()
            val newToken = factory.instance(services).token()
            if (newToken.isNullOrBlank()) {
                Timber.d("push: no push token provided by service")
                result = Result.failure()
            } else {
                result = refreshToken(token, newToken, services)
            }
        }
        Timber.d("push: RefreshTokenWorker ended")
        return result
    }

    private suspend fun refreshToken(
        oldToken: String,
        newToken: String,
        services: MobileServices
    ): Result {
        Timber.d("push: start refreshing")
        // Any exception from the call is captured here, including AuthenticationException, so it
        // can be sorted into fail or retry below.
        val outcome = runCatching {
            api.refreshPushToken(
                RefreshPushTokenRequest(
                    tokenToRegister = newToken,
                    tokenToUnRegister = oldToken,
                    platform = toPlatform(services)
                )
            )
            Unit
        }
        val error = outcome.exceptionOrNull()
        return if (outcome.isSuccess) {
            Timber.d("push: push token successfully refreshed")
            // The new token and the update date are saved only after the server accepts the
            // change.
            appStateSource.registeredPushToken = PushToken(services, newToken)
            appStateSource.pushTokenUpdatedDate = Date()
            Result.success()
        } else if (error is AuthenticationException) {
            Timber.d("push: failed to refresh push token: auth token expired")
            Result.failure()
        } else {
            Timber.d(error, "push: failed to refresh push token, retry")
            // Retry reuses the exponential backoff set when the refresh request was built,
            // starting at 10 seconds.
            Result.retry()
        }
    }
}
