/*
 * Turns each NotificationsStore.Result into a new State by copying the current one and changing
 * only the fields that result touches. The store built in NotificationsStoreFactory uses this
 * reducer. Paging changes are handed to PagingSource methods. Page-loaded and loading results
 * reset errorState to null. A failed load changes only the paging source and keeps any error
 * already shown.
 */
package ru.renremex.gorodpay.notifications.domain

import com.arkivanov.mvikotlin.core.store.Reducer

import ru.renremex.gorodpay.core.domain.model.notificationmodel.Notification
import ru.renremex.gorodpay.core.domain.pagination.PagingSource

class NotificationsReducer : Reducer<NotificationsStore.State, NotificationsStore.Result> {

    override fun NotificationsStore.State.reduce(
        result: NotificationsStore.Result
    ): NotificationsStore.State =
        when (result) {
            is NotificationsStore.Result.UnreadNotificationsCountUpdated -> {
                copy(unreadNotificationsCount = result.count)
            }

            is NotificationsStore.Result.NotificationsPageLoaded -> {
                // A page that loads clears the error, so an earlier failure does not stay on
                // screen.
                copy(
                    notificationsPagingSource =
                    notificationsPagingSource.pageLoaded(
                        newData = result.notifications
                    ),
                    errorState = null
                )
            }

            is NotificationsStore.Result.NotificationLoadingUpdated -> {
                // The force flag is passed to the paging source, and any error is cleared when a
                // new load starts.
                copy(
                    notificationsPagingSource =
                    notificationsPagingSource.dataLoading(result.force),
                    errorState = null
                )
            }

            is NotificationsStore.Result.ErrorStateUpdated -> {
                copy(
                    errorState = result.state
                )
            }

            is NotificationsStore.Result.NotificationsLoadingFailed -> {
                // errorState is not touched here; it is set separately through ErrorStateUpdated.
                copy(
                    notificationsPagingSource = notificationsPagingSource.loadingFailed()
                )
            }

            is NotificationsStore.Result.UpdateLastDate -> {
                copy(
                    lastSaveDate = result.lastDate
                )
            }

            is NotificationsStore.Result.MarkNotificationAsRead -> {
                // The copy with isRead set to true is built from the result's notification, not
                // from the item held in the list.
                val changedNotification =
                    result.notification.copy(read = true)

                copy(
                    unreadNotificationsCount = (unreadNotificationsCount ?: 1) - 1,
                    notificationsPagingSource =
                        notificationsPagingSource.copy(
                            data = notificationsPagingSource
                                .data.map {
                                    // Items are matched by id, so every item with that id is
                                    // replaced and all other items are kept as they are.
                                    if (it.id == changedNotification.id) {
                                        return@map changedNotification
                                    }

                                    return@map it
                                }
                        )
                )
            }

            is NotificationsStore.Result.NotificationsRead -> {
                // Only sets a flag; the individual items and the unread count stay unchanged.
                copy(
                    isNotificationsRead = true
                )
            }

            is NotificationsStore.Result.TrackingUrlUpdated -> {
                copy(
                    trackingUrl = result.url
                )
            }
        }
}
