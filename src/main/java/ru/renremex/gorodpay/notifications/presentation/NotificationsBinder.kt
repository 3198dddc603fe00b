/*
 * Turns notifications store state into the screen's view model and routes store labels to
 * navigation or to one-shot UI events. Store states flow through modelFlow, where stateToModel
 * builds the list with buildList and derives the loading, refreshing and error flags on the
 * default dispatcher. Store labels arrive in handleLabel. Most of them act at once through the
 * router or the features mediator. Deeplinks and dialogs are pushed to labelSubject for the view
 * to handle.
 */
package ru.renremex.gorodpay.notifications.presentation

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.notificationmodel.Notification
import ru.renremex.gorodpay.core.domain.pagination.PagingSource
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.coreui.linking.NotificationLink
import ru.renremex.gorodpay.coreui.linking.toHomeStartPage
import ru.renremex.gorodpay.coreui.view.recycler.ProgressListItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.notifications.R
import ru.renremex.gorodpay.notifications.domain.NotificationsStore
import ru.renremex.gorodpay.notifications.presentation.items.NotificationsHeaderListItem
import ru.renremex.gorodpay.notifications.presentation.items.toDateItem
import ru.renremex.gorodpay.notifications.presentation.items.toUiItem
import javax.inject.Inject

/**
 * The router is qualified for NotificationsFragment, so it must be bound under that same
 * qualifier.
 */
class NotificationsBinder @Inject constructor(
    @FragmentRouter(clazz = NotificationsFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: NotificationsStore,
    dispatchers: DispatchersProvider
) : BaseBinder<NotificationsStore.Intent, NotificationsStore.State,
    NotificationsStore.Label, NotificationsStore.Intent, NotificationsView.Model, NotificationsView>(
    store, dispatchers
) {

    /**
     * Carries view-side events that need the view itself: dispatching a deeplink and showing a
     * dialog.
     */
    val labelSubject = UnicastSubject<NotificationsView.UiLabel>()

    /**
     * Runs on the default dispatcher so that list building stays off the caller's thread.
     */
    private val stateToModel: suspend (NotificationsStore.State) -> NotificationsView.Model =
        Transformer@{ state ->
            withContext(dispatchers.default) {
                val list = buildList(
                    state.notificationsPagingSource,
                    unreadNotificationsCount = state.unreadNotificationsCount
                )
                val loading = state.notificationsPagingSource.loading is PagingSource.LoadingState.InitLoading
                val refreshing =
                    state.notificationsPagingSource.loading is PagingSource.LoadingState.ForceRefreshing
                // A store error takes precedence; the empty-content placeholder is used only when
                // there is no store error and the paging source reports empty content.
                val errorState = state
                    .errorState
                    ?: state.notificationsPagingSource.takeIf { it.isEmptyContent }?.let {
                        EmptyErrorState(
                            image = R.drawable.ic_notification_empty,
                            imageSize = ImageSize.BIG,
                            title = ResourceString.Res(R.string.notifications_empty_title),
                            viewType = EmptyErrorStateType.GLOBAL
                        )
                    }

                // True only when the store has no error and the first page is not loading; an
                // InitLoading state hides the error area even if the empty placeholder was built.
                val errorStateVisible = state.errorState == null && state
                    .notificationsPagingSource
                    .loading !is PagingSource.LoadingState.InitLoading

                return@withContext NotificationsView.Model(
                    listItems = list,
                    isFullscreenLoaderVisible = loading,
                    isRefreshLoaderVisible = refreshing,
                    emptyState = errorState,
                    swipeToRefreshEnable = errorStateVisible
                )
            }
        }

    override fun modelFlow(): Flow<NotificationsView.Model> {
        return store
            .states
            .mapLatest(stateToModel)
    }

    override fun labelFlow() = store.labels

    override fun intentFlow(view: NotificationsView): Flow<NotificationsStore.Intent> =
        view.events

    /**
     * Returns an empty list while the unread count is null. Otherwise it adds an optional header,
     * then one date item before each notification that has a sentDate, then the notification item,
     * and finally a progress footer. For example, unread 2, two dated notifications from today and
     * PageLoading give header, date, item, date, item, progress: six items.
     */
    fun buildList(
        source: PagingSource<Notification>,
        unreadNotificationsCount: Int?
    ): List<BaseListItem> {
        if (unreadNotificationsCount == null) return listOf()
        val items = mutableListOf<BaseListItem>()

        // A count of zero or less gets no header.
        if (unreadNotificationsCount > 0) {
            items.add(NotificationsHeaderListItem())
        }

        source.data.forEach { notification ->
            notification.sentDate?.let { date ->
                when {
                    notification.isTodayDate ->
                        items.add(
                            date.toDateItem(
                                isToday = true
                            )
                        )
                    notification.isYesterdayDate ->
                        items.add(
                            date.toDateItem(
                                isYesterday = true
                            )
                        )
                    else ->
                        items.add(
                            date.toDateItem()
                        )
                }
            }

            items.add(notification.toUiItem())
        }

        // The footer appears only during PageLoading; InitLoading and ForceRefreshing are shown
        // through the model flags instead.
        if (source.loading is PagingSource.LoadingState.PageLoading) {
            items += ProgressListItem
        }

        return items
    }

    /**
     * Exhaustive over the store's labels; only OpenAppByLink and ShowPopup, through showDialog,
     * reach the view, via labelSubject.
     */
    override fun handleLabel(label: NotificationsStore.Label) {
        when (label) {
            is NotificationsStore.Label.Back -> processOnBackPressed(label.notificationsRead)
            is NotificationsStore.Label.Logout -> featuresMediator.logout(label.phone)
            is NotificationsStore.Label.ShowPopup -> showDialog(label.model)
            is NotificationsStore.Label.OpenWebView -> navigateToWebAction(label.url)
            is NotificationsStore.Label.OpenScreenLink -> navigateToHome(label.link)

            is NotificationsStore.Label.OpenAppByLink ->
                labelSubject.onNext(NotificationsView.UiLabel.DispatchDeeplink(label.link))
        }
    }

    private fun processOnBackPressed(notificationsRead: Boolean) {
        // Leaves the screen first, then reports an update to the global router only when
        // notifications were read.
        router.exit()
        if (notificationsRead) sendNotificationUpdatedResult()
    }

    private fun sendNotificationUpdatedResult() {
        // The result object is only a marker; listeners react to the key alone.
        featuresMediator.sendResultToGlobalRouter(
            key = "RESULT_NOTIFICATIONS_UPDATED",
            data = Any()
        )
    }

    private fun navigateToHome(link: NotificationLink.ScreenLink) {
        featuresMediator.navigateToHome(link.toHomeStartPage())
    }

    private fun navigateToWebAction(url: String) {
        val screen = featuresMediator.getWebActionScreen(url)
        featuresMediator.navigateToScreen(screen)
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A model without a request code is sent with -1.
        val requestCode = model.requestCode ?: -1
        labelSubject.onNext(NotificationsView.UiLabel.ShowDialog(requestCode) {
            // Builds the popup screen only when the view invokes the lambda.
            featuresMediator.getLceStatePopupScreen(model)
        })
    }
}
