/*
 * Defines the contract of an MVIKotlin store for a paged notifications screen. The UI sends
 * Intents, observes State and receives one-off Labels for navigation, popups, web links and
 * logout. Action and Result are not among the Store type parameters. By MVIKotlin convention,
 * Action is what a bootstrapper dispatches at start (Init) and Result is the message a reducer
 * folds into State.
 */
package ru.renremex.gorodpay.notifications.domain

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.notificationmodel.Notification
import ru.renremex.gorodpay.core.domain.pagination.PagingSource
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.linking.NotificationLink

/**
 * The three type parameters fix what callers may send, what they observe continuously and what
 * they receive as one-time events.
 */
interface NotificationsStore :
    Store<NotificationsStore.Intent, NotificationsStore.State, NotificationsStore.Label> {

    sealed interface Intent {
        data object OnRefresh : Intent
        data object OnScrolledToEnd : Intent

        data object OnRetryLoadClicked : Intent

        data object OnMarkAllReadClicked : Intent

        data object OnDeepLinkNotFound : Intent

        data class OnNotificationClicked(
            val id: String
        ) : Intent

        data object OnBackPressed : Intent
    }

    @Parcelize
    data class State(
        val unreadNotificationsCount: Int? = null,
        val notificationsPagingSource: PagingSource<Notification> = PagingSource(),
        val errorState: EmptyErrorState? = null,
        val isNotificationsRead: Boolean = false,
        val lastSaveDate: Date? = null,
        val trackingUrl: String? = null
    ) : Parcelable

    sealed interface Label {
        data class OpenScreenLink(val link: NotificationLink.ScreenLink) : Label

        data class OpenWebView(val url: String) : Label

        data class OpenAppByLink(val link: String) : Label

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label

        /**
         * Carries the read flag so the previous screen gets it without seeing this State.
         */
        data class Back(
            val notificationsRead: Boolean
        ) : Label

        /**
         * The phone is nullable, so Logout can be emitted without one.
         */
        data class Logout(
            val phone: String?
        ) : Label
    }

    sealed interface Action {
        data object Init : Action
    }

    sealed interface Result {
        data class NotificationsPageLoaded(
            val notifications: List<Notification>
        ) : Result

        data class ErrorStateUpdated(
            val state: EmptyErrorState?
        ) : Result

        data class UnreadNotificationsCountUpdated(
            val count: Int
        ) : Result

        data class NotificationLoadingUpdated(
            val force: Boolean
        ) : Result

        data class MarkNotificationAsRead(
            val notification: Notification
        ) : Result

        /**
         * Unlike ErrorStateUpdated, this carries no payload.
         */
        data object NotificationsLoadingFailed : Result

        data object NotificationsRead : Result

        data class UpdateLastDate(
            val lastDate: Date?
        ) : Result

        data class TrackingUrlUpdated(
            val url: String?
        ) : Result
    }
}
