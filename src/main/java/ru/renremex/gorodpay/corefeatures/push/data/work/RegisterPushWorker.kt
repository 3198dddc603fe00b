/*
 * Registers the device's push token with the backend for one push platform as a background
 * WorkManager job. doWork reads the platform, an optional token and a force flag from the input
 * that buildWorkData builds. It takes the token from the input when one is given, and otherwise
 * asks the platform's local push service. registerToken compares it with the token stored in
 * AppStateSource and skips the network when they match. After a successful call it stores the new
 * token and the time, and it turns failures into failure or retry results for WorkManager.
 */
package ru.renremex.gorodpay.corefeatures.push.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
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
import timber.log.Timber

/**
 * Context and WorkerParameters are passed in when WorkManager creates the worker; the other three
 * dependencies come from the dependency graph.
 */
internal class RegisterPushWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private val appStateSource: AppStateSource,
    private val api: PushRemoteService,
    private val factory: PushLocalServiceFactory
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Timber.d("push: RegisterPushWorker started")
        // Returning success rather than failure or retry means WorkManager will not rerun this
        // job, so registration waits for a later enqueue after login.
        if (!appStateSource.isAuthorized) {
            Timber.d("push: not authorized")
            return Result.success().also {
                Timber.d("push: RegisterPushWorker ended")
            }
        }

        // A missing key, or a name that toMobileServices turns into null, ends the job as failure,
        // because no platform means there is no service to ask and no platform string to send.
        val services = workerParams.inputData.getString(SERVICES_KEY)?.toMobileServices()
            ?: run {
                Timber.d("push: platform not specified")
                return Result.failure().also {
                    Timber.d("push: RegisterPushWorker ended")
                }
            }

        // A non-blank token from the input is used first; a null or blank one falls through to
        // asking the local service.
        val pushTokenString = workerParams.inputData.getString(PUSH_TOKEN_KEY)
        val forceRegistering = workerParams.inputData.getBoolean(FORCE_REGISTERING_KEY, false)
        if (!pushTokenString.isNullOrBlank()) {
            return registerToken(PushToken(services, pushTokenString), forceRegistering).also {
                Timber.d("push: RegisterPushWorker ended")
            }
        } else {
            Timber.d("push: no push token provided in input")
        }

        // The service's token() may give null or blank, for example before the platform has issued
        // a token, and that case ends as failure.
        val service = factory.instance(services)
        val serviceToken = service.token()
        if (serviceToken.isNullOrBlank()) {
            Timber.d("push: no push token provided by service")
            return Result.failure().also {
                Timber.d("push: RegisterPushWorker ended")
            }
        }

        return registerToken(PushToken(services, serviceToken), forceRegistering).also {
            Timber.d("push: RegisterPushWorker ended")
        }
    }

    private suspend fun registerToken(
        pushToken: PushToken,
        forceRegistering: Boolean
    ): Result {
        // Example: the stored token is (GOOGLE, "a"), the new one is equal by == and force is
        // false, so the job returns success with no network call.
        val registeredPushToken = appStateSource.registeredPushToken
        if (registeredPushToken == pushToken && !forceRegistering) {
            return Result.success()
        }

        // The previously registered token belongs to another push service, drop it there first
        if (registeredPushToken != null && registeredPushToken.services != pushToken.services) {
            Timber.d("push: delete token ${registeredPushToken.services}")
            // The old platform's token is deleted before the backend call, so it is gone even if
            // registration then fails.
            val service = factory.instance(registeredPushToken.services)
            service.deleteToken()
        }

        Timber.d("push: start registering")

        // runCatching catches every exception the API throws, and fold turns it into a WorkManager
        // result.
        return runCatching {
            api.registerPushToken(pushToken.token, pushToken.services.toPlatform())
        }.fold(
            onSuccess = {
                Timber.d("push: push token successfully registered $pushToken")
                appStateSource.registeredPushToken = pushToken
                appStateSource.pushTokenUpdatedDate = Date()
                Result.success()
            },
            onFailure = {
                when (it) {
                    is AuthenticationException -> {
                        // An expired auth token gives failure with no retry, because repeating the
                        // same call would not authenticate.
                        Timber.d("push: failed to register push token: auth token expired")
                        Result.failure()
                    }
                    else -> {
                        // Any other error returns retry, so WorkManager reruns the whole doWork
                        // later under its backoff policy.
                        Timber.d(it, "push: failed to register push token, retry")
                        Result.retry()
                    }
                }
            }
        )
    }

    companion object {
        /**
         * doWork reads these same keys back, so renaming one would break data already queued under
         * the old key.
         */
        private const val SERVICES_KEY = "services"
        private const val PUSH_TOKEN_KEY = "push_token"
        private const val FORCE_REGISTERING_KEY = "force_registering_key"

        /**
         * A null token is stored as a null value, and the worker then gets the token from the
         * local service instead.
         */
        fun buildWorkData(
            services: MobileServices,
            token: String?,
            forceRegistering: Boolean
        ): Data =
            workDataOf(
                SERVICES_KEY to services.name,
                PUSH_TOKEN_KEY to token,
                FORCE_REGISTERING_KEY to forceRegistering
            )

        /**
         * Maps the platform to the string the backend expects, and the exhaustive when stops
         * compiling if a new MobileServices value is added.
         */
        private fun MobileServices.toPlatform(): String {
            return when (this) {
                MobileServices.GOOGLE -> "Android"
                MobileServices.HUAWEI -> "Huawei"
            }
        }
    }
}
