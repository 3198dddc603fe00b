/*
 * Drives the notifications screen store. It turns the Init action and user intents into service
 * calls, Results dispatched into state, and Labels published for navigation, popups and logout. On
 * Init it subscribes to push events and runs a first refresh. Each push, pull-to-refresh or
 * successful mark-all-read fetches the unread count again and forces a list reload. Page loads
 * share one tracked Job, notificationsJob, so a request goes out only when no load is active and
 * the paging source in state allows it. A click marks the item read, sends analytics and resolves
 * its link through NotificationLinkSource into a screen, web view or app-link label.
 */
package ru.renremex.gorodpay.notifications.domain

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import ru.renremex.gorodpay.core.data.api.notifications.NotificationsService
import ru.renremex.gorodpay.core.data.api.notifications.toDomain
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.notificationmodel.Notification
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.utils.dateutils.formatWithTimeZone
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.linking.NotificationLink
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource
import ru.renremex.gorodpay.coreui.linking.addOffJavaScriptRedirect
import ru.renremex.gorodpay.coreui.linking.getDeepLink
import ru.renremex.gorodpay.coreui.linking.isTrackingLink
import ru.renremex.gorodpay.coreui.utils.errorutils.deepLinkNotFoundDialog
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.notifications.data.AnalyticsEvents
import ru.renremex.gorodpay.notifications.domain.NotificationsStore.Action
import ru.renremex.gorodpay.notifications.domain.NotificationsStore.Intent
import ru.renremex.gorodpay.notifications.domain.NotificationsStore.Label
import ru.renremex.gorodpay.notifications.domain.NotificationsStore.Result
import ru.renremex.gorodpay.notifications.domain.NotificationsStore.State

internal class NotificationsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val notificationsService: NotificationsService,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val notificationLinkSource: NotificationLinkSource,
    private val analyticsManager: AnalyticsManager,
    private val moshi: Moshi
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(dispatchersProvider) {

    /**
     * Handle of the latest page load. loadNotifications replaces it, and isNotificationsJobReady
     * reads it to stop overlapping page requests.
     */
    private var notificationsJob: Job? = null

    override suspend fun executeAction(action: Action, getState: () -> State) {
        // Only Init is handled, and every other action is ignored.
        if (action !is Action.Init) return
        // collectLatest does not return while the push flow is collected, so the first refresh
        // below is reached only if getJob does not wait for its block.
        getJob { listenNewPushes() }
        // This first load is not forced, so it runs only if newLoadingAvailable(false) in the
        // paging source allows it.
        refreshNotifications()
    }

    private suspend fun listenNewPushes() {
        appEventsHandler.pushFlow.collectLatest {
            getJob { refreshUnreadNotificationsCount() }
            // Forced, so UpdateLastDate(null) is dispatched before the load. The call is still
            // skipped while an earlier page load is active.
            refreshNotifications(true)
        }
    }

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnBackPressed -> publish(Label.Back(getState().isNotificationsRead))
            is Intent.OnScrolledToEnd -> loadNotifications()
            is Intent.OnRetryLoadClicked -> loadNotifications()
            is Intent.OnMarkAllReadClicked -> markAllNotificationsRead()
            is Intent.OnNotificationClicked -> processOnNotificationClicked(intent.id)
            is Intent.OnRefresh -> refreshNotifications(true)
            is Intent.OnDeepLinkNotFound -> {
                // trackingUrl is set only by processHyperLinkClicked, and only when a tracking
                // link yielded a deep link.
                val trackingUrl = getState().trackingUrl
                if (trackingUrl != null) {
                    // The URL is cleared before opening it, so a later not-found intent for
                    // another link shows the popup instead of reopening this URL.
                    dispatch(Result.TrackingUrlUpdated(null))
                    publish(Label.OpenWebView(trackingUrl.addOffJavaScriptRedirect()))
                } else {
                    publish(Label.ShowPopup(deepLinkNotFoundDialog))
                }
            }
        }
    }

    private suspend fun processOnNotificationClicked(id: String) {
        // Only pages already loaded into the paging source are searched, and an id not found there
        // is silently ignored.
        val notification = getState().notificationsPagingSource.data.firstOrNull { it.id == id } ?: return
        // Marking read is wrapped in getJob and happens even when the notification has no link.
        getJob { markNotificationAsRead(notification) }
        // Notifications without a link stop here, so no analytics event is sent for them.
        val link = notification.link ?: return
        sendOnNotificationsClickedEvent(notification)
        // The link source works as a converter: update it, read the processed result, then clear
        // it so no stale link remains for the next click.
        notificationLinkSource.updateLink(link, notification.linkData)
        val processedLink = notificationLinkSource.link
        notificationLinkSource.clearLink()
        // Any other NotificationLink kind, or a null result, is dropped with no label.
        when (processedLink) {
            is NotificationLink.ScreenLink -> publish(Label.OpenScreenLink(processedLink))
            is NotificationLink.HyperLink -> processHyperLinkClicked(processedLink)
            else -> {}
        }
    }

    private suspend fun processHyperLinkClicked(processedLink: NotificationLink.HyperLink) {
        // Non-tracking hyperlinks open directly in the web view.
        if (processedLink.link.isTrackingLink().not()) {
            publish(Label.OpenWebView(processedLink.link))
            return
        }
        val deepLink = processedLink.link.getDeepLink()
        // A tracking link with no extractable deep link goes to OpenAppByLink unchanged.
        if (deepLink == null) {
            publish(Label.OpenAppByLink(processedLink.link))
            return
        }

        // The tracking URL is stored before publishing, so OnDeepLinkNotFound can fall back to
        // opening it in the web view.
        dispatch(Result.TrackingUrlUpdated(processedLink.link))
        publish(Label.OpenAppByLink(deepLink))
    }

    /**
     * Maps contactId, link and senderSystem to the category, id and name params, then sends a
     * second fixed event.
     */
    private fun sendOnNotificationsClickedEvent(notification: Notification) {
        val categoryParam = notification.contactId
        val idParam = notification.link
        val nameParam = notification.senderSystem
        val event = AnalyticsEvents.OnNotificationsClicked(
            contactId = categoryParam,
            link = idParam,
            senderSystem = nameParam
        )
        analyticsManager.sendAnalyticEvent(event)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onNotificationClicked1)
    }

    private suspend fun loadNotifications(force: Boolean = false) {
        // Both gates must pass. For example, with force true and no load job active, the load runs
        // only if the paging source allows a forced load.
        if (!isNotificationsJobReady() || !getState().notificationsPagingSource.newLoadingAvailable(force)) return
        notificationsJob = getJob {
            if (force) dispatch(Result.UpdateLastDate(null))
            dispatch(Result.NotificationLoadingUpdated(force))
            runCatching {
                // The page index is read inside the job, after NotificationLoadingUpdated(force)
                // was dispatched, so it reflects the state that result produced.
                notificationsService.getNotifications(
                    getState().notificationsPagingSource.currentPageForLoading
                )
            }.onSuccess { notifications ->
                dispatch(
                    Result.NotificationsPageLoaded(
                        notifications = notifications.toDomain(
                            lastDate = getState().lastSaveDate,
                            moshi = moshi
                        )
                    )
                )
                notifications.lastOrNull()?.let { notification ->
                    dispatch(Result.UpdateLastDate(notification.sent.formatWithTimeZone()))
                }
            }.onFailure { failure ->
                dispatch(Result.NotificationsLoadingFailed)
                // processFail chooses between the logout callback and the error callback for this
                // failure.
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    failure,
                    ioDispatcher,
                    onLogout = { publish(Label.Logout(it)) },
                    onMessage = { _, message ->
                        if (getState().notificationsPagingSource.isEmptyContent) {
                            // With no content loaded, a global empty-error state is shown.
                            // Otherwise the loaded items stay and only a popup appears.
                            dispatch(Result.ErrorStateUpdated(message.toCommonGlobalEmptyErrorState()))
                        } else {
                            publish(Label.ShowPopup(message.toCommonPopupError()))
                        }
                    }
                )
            }
        }
    }

    private suspend fun refreshUnreadNotificationsCount() {
        // Failures are swallowed, and the previous unread count stays in state.
        runCatching {
            notificationsService.getUnreadNotificationsCount()
        }.onSuccess { count ->
            dispatch(Result.UnreadNotificationsCountUpdated(count = count.toInt()))
        }
    }

    private suspend fun markNotificationAsRead(notification: Notification) {
        // An already-read notification needs no request, and no Results are dispatched for it.
        if (notification.read) return
        runCatching {
            notificationsService.markNotificationsAsRead(ids = listOf(notification.id))
        }.onSuccess {
            // Both Results are dispatched only after the server call succeeds. On failure the
            // state is unchanged.
            dispatch(Result.MarkNotificationAsRead(notification))
            dispatch(Result.NotificationsRead)
        }
    }

    private suspend fun markAllNotificationsRead() {
        // Both events are sent before the request, so they are recorded even when it fails.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onMarkAllReadClicked)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onMarkAllReadClicked1)
        runCatching {
            notificationsService.markAllNotificationsAsRead()
        }.onSuccess {
            dispatch(Result.NotificationsRead)
            // A forced refresh reloads the list and unread count, so the items reflect the
            // server's read flags.
            refreshNotifications(true)
        }.onFailure { failure ->
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                failure,
                ioDispatcher,
                onLogout = { publish(Label.Logout(it)) },
                onMessage = { _, message ->
                    publish(Label.ShowPopup(message.toCommonPopupError()))
                }
            )
        }
    }

    private suspend fun refreshNotifications(forceRefresh: Boolean = false) {
        // The count refresh is wrapped in getJob and the page load follows. A failed count request
        // does not stop the load.
        getJob { refreshUnreadNotificationsCount() }
        loadNotifications(forceRefresh)
    }

    // A new page may be requested when no load job exists or the previous one is no longer running.
    private fun isNotificationsJobReady(): Boolean {
        // This is true for null, finished or cancelled jobs. For example, a completed job reports
        // isActive false, so the first check already returns true.
        return notificationsJob?.isActive == false || notificationsJob?.isCancelled == true || notificationsJob == null
    }
}
