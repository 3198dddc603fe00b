/*
 * Schedules the push registration, refresh and unregistration workers through WorkManager.
 * Registration and refresh share one unique work name, so at most one of them is queued or running
 * at a time. Refresh and stop first cancel that unique work, so a token change or logout replaces
 * any pending registration. Registration and refresh wait for a connected network and retry with
 * exponential backoff. Unregistration is plain, non-unique work with no constraints.
 */
package ru.renremex.gorodpay.corefeatures.push.data.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.renremex.gorodpay.core.data.mobileservices.MobileServices
import ru.renremex.gorodpay.core.domain.source.appsource.PushToken
import ru.renremex.gorodpay.corefeatures.push.domain.PushWorkersManager

class PushWorkersManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : PushWorkersManager {

    companion object {

        /**
         * Shared by register and refresh work, so cancelling this name stops whichever of the two
         * is queued or running.
         */
        private const val REGISTER_PUSH_UNIQUE_WORK_NAME = "register_push"

        private fun buildConstraints(): Constraints {
            return Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }

        private fun buildRegisterPushWorkRequest(
            services: MobileServices,
            token: String?,
            forceRegistering: Boolean
        ): OneTimeWorkRequest {
            // Backoff starts at 10 seconds and grows exponentially each time the worker returns
            // retry, for example 10 s, then 20 s, then 40 s.
            return OneTimeWorkRequestBuilder<RegisterPushWorker>()
                .setConstraints(buildConstraints())
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10_000L, TimeUnit.MILLISECONDS
                )
                .setInputData(RegisterPushWorker.buildWorkData(services, token, forceRegistering))
                .build()
        }

        private fun buildRefreshPushWorkRequest(
            pushToken: PushToken?
        ): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<RefreshTokenWorker>()
                .setConstraints(buildConstraints())
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10_000L, TimeUnit.MILLISECONDS
                )
                .setInputData(RefreshTokenWorker.buildWorkData(pushToken))
                .build()
        }

        /**
         * Has no network constraint or backoff criteria, so it becomes eligible to run at once and
         * uses WorkManager's default retry settings.
         */
        private fun buildUnregisterPushWorkRequest(
            services: PushToken?,
        ): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<UnregisterPushWorker>()
                .setInputData(UnregisterPushWorker.buildWorkData(services))
                .build()
        }
    }

    /**
     * Obtained once from the application context when this manager is constructed.
     */
    private val workManager: WorkManager = WorkManager.getInstance(context)

    /**
     * Enqueue worker for register push with its mobile services.
     */
    override fun startReceivingPush(
        services: MobileServices,
        token: String?,
        forceRegistering: Boolean
    ) {
        // KEEP leaves existing queued or running work under the shared name untouched, so a
        // repeated call while registration or refresh is pending does nothing.
        workManager.enqueueUniqueWork(
            REGISTER_PUSH_UNIQUE_WORK_NAME,
            ExistingWorkPolicy.KEEP,
            buildRegisterPushWorkRequest(services, token, forceRegistering)
        )
    }

    /**
     * Cancel push register and enqueue worker for unregister pushToken token.
     */
    override fun stopReceivingPush(pushToken: PushToken?) {
        // Cancelling before enqueuing unregistration keeps a pending registration from running
        // alongside the removal of the token.
        workManager.cancelUniqueWork(REGISTER_PUSH_UNIQUE_WORK_NAME)
        workManager.enqueue(buildUnregisterPushWorkRequest(pushToken))
    }

    /**
     * Cancel register push work and enqueue refresh push with passed values.
     */
    override fun refreshReceivingPush(pushToken: PushToken?) {
        // This cancel is what lets the KEEP policy below take effect: without it, pending
        // registration work under the same name would cause the refresh request to be dropped.
        workManager.cancelUniqueWork(REGISTER_PUSH_UNIQUE_WORK_NAME)
        workManager.enqueueUniqueWork(
            REGISTER_PUSH_UNIQUE_WORK_NAME,
            ExistingWorkPolicy.KEEP,
            buildRefreshPushWorkRequest(pushToken)
        )
    }
}
