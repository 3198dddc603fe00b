/*
 * Reacts to app lifecycle, push and login events. At start it logs push state and creates the
 * notification channel. It then starts, refreshes or stops push subscriptions through the workers
 * manager for the preferred services. Incoming notifications are both re-emitted on pushFlow and
 * drawn by the notification drawer. Login stores credentials and the customer id before
 * subscribing to push. Logout unsubscribes with the stored token, wipes user state and clears the
 * replica cache.
 */
package ru.renremex.gorodpay.data.source

import com.dravotra.mvi.common.DispatchersProvider

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.client.clearAll

import ru.renremex.gorodpay.core.data.mobileservices.MobileServices
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.appsource.PushMessage
import ru.renremex.gorodpay.core.domain.source.appsource.PushNotification
import ru.renremex.gorodpay.core.domain.utils.stringutils.getCustomerId
import ru.renremex.gorodpay.corefeatures.push.data.utils.PushHelper
import ru.renremex.gorodpay.corefeatures.push.domain.NotificationDrawer
import ru.renremex.gorodpay.corefeatures.push.domain.PushWorkersManager

import timber.log.Timber

class AppEventsHandlerImpl @Inject constructor(
    private val pushHelper: PushHelper,
    private val pushWorkersManager: PushWorkersManager,
    private val notificationDrawer: NotificationDrawer,
    private val appStateSource: AppStateSource,
    private val replicaClient: ReplicaClient,
    dispatchersProvider: DispatchersProvider
) : AppEventsHandler {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope and later emits.
     */
    private val pushScope = CoroutineScope(SupervisorJob() + dispatchersProvider.main)
    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a
     * notification that arrives while nothing collects is dropped.
     */
    private val pushSharedFlow = MutableSharedFlow<PushNotification>()
    override val pushFlow: Flow<PushNotification> = pushSharedFlow.asSharedFlow()

    override fun onAppStart() {
        val registered = appStateSource.registeredPushToken != null
        Timber.d("push: registered token is ${if (registered) "present" else "absent"}")
        Timber.d("push: preferred using of ${pushHelper.getPreferredServices()}")
        notificationDrawer.createNotificationChannel()
    }

    override fun onNewToken(services: MobileServices, token: String) {
        Timber.d("push: $services onNewToken")
        // Tokens from non-preferred services are only logged and ignored.
        if (pushHelper.getPreferredServices() == services) {
            pushWorkersManager.startReceivingPush(services, token)
        }
    }

    override fun onRefreshPushToken() {
        Timber.d("push: refresh push token")
        pushWorkersManager.refreshReceivingPush(appStateSource.registeredPushToken)
    }

    override fun onMessageReceived(services: MobileServices, message: PushMessage) {
        Timber.d("push: $services onMessageReceived $message")
        message.notification?.let {
            // Emitting runs in a coroutine because emit suspends and this callback does not; the
            // drawer below is called whether or not the message had a notification part.
            pushScope.launch {
                pushSharedFlow.emit(it)
            }
        }
        notificationDrawer.showNotification(message)
    }

    /**
     * This is true only when the senderSystem entry equals the silent-refresh marker; a missing
     * key yields null and so false.
     */
    override fun isRefreshPushTokenMessage(message: PushMessage) =
        message.data[SENDER_SYSTEM_KEY] == REFRESH_TOKEN_VALUE

    override fun onDashboardInit() {
        val tokenLastUpdated = appStateSource.pushTokenUpdatedDate
        val currentDate = Date()
        // Resubscription happens when no update date is stored or the last one is older than
        // ONE_WEEK_MILLIS; for example, a date 8 days back gives 691,200,000 ms, which is above
        // the threshold.
        if (tokenLastUpdated == null || (currentDate.time - tokenLastUpdated.time) > ONE_WEEK_MILLIS) {
            pushWorkersManager.startReceivingPush(
                services = pushHelper.getPreferredServices(),
                forceRegistering = true
            )
        }
    }

    override fun onLoggedIn(phone: String, accessToken: String, refreshToken: String?) {
        appStateSource.lastUsedAccount = phone
        appStateSource.isAgreeWithNewDocuments = true
        appStateSource.accessToken = accessToken
        appStateSource.refreshToken = refreshToken
        appStateSource.customerId = getCustomerId(accessToken)
        pushWorkersManager.startReceivingPush(pushHelper.getPreferredServices())
    }

    /**
     * Unlike the other overload, this one leaves the document-agreement flag alone and records
     * whether the login was external.
     */
    override fun onLoggedIn(
        phone: String,
        accessToken: String,
        refreshToken: String?,
        isExternalLogged: Boolean
    ) {
        appStateSource.lastUsedAccount = phone
        appStateSource.accessToken = accessToken
        appStateSource.refreshToken = refreshToken
        appStateSource.customerId = getCustomerId(accessToken)
        appStateSource.isExternalClient = isExternalLogged
        pushWorkersManager.startReceivingPush(pushHelper.getPreferredServices())
    }

    override suspend fun onLoggedOut() {
        // The stored token must be read for unsubscribing before the next line clears it; swapping
        // the two would pass null.
        pushWorkersManager.stopReceivingPush(appStateSource.registeredPushToken)
        appStateSource.registeredPushToken = null
        appStateSource.isAgreeWithNewDocuments = false
        appStateSource.apply {
            refreshToken = null
            customerId = null
            isExternalClient = false
            removePin()
            isBiometricLoginEnabled = false
            isPinEnterEnabled = false
            appendedBankCardsSet = emptySet()
            playedStories = emptySet()
            isAutoStoriesPlayed = false
            userId = null
            resetMapCamera()
            municipalityId = null
            pushTokenUpdatedDate = null
        }
        // All replica-cached data is dropped after the stored state has been reset.
        replicaClient.clearAll()
    }

    companion object {
        private const val SENDER_SYSTEM_KEY = "senderSystem"
        private const val REFRESH_TOKEN_VALUE = "gpSilentRefresh"
        private const val ONE_WEEK_MILLIS = 604800000
    }
}
