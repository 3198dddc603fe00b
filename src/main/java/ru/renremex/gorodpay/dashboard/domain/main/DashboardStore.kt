/*
 * Defines the dashboard's MVIKotlin store contract, binding the Store to its nested Intent, State
 * and Label types. The sealed Intent hierarchy lists every event the screen can send in. Data
 * objects carry no payload and are singletons. Data classes carry the identifiers or values a
 * handler needs and compare by those values. Because Intent is sealed, an executor can handle it
 * with an exhaustive when.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId
import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.domain.dto.OrderId

/**
 * Internal visibility keeps this contract inside its module.
 */
internal interface DashboardStore : Store<DashboardStore.Intent, DashboardStore.State, DashboardStore.Label> {

    sealed interface Intent {
        data object OnStarted : Intent

        /**
         * Запрос обновить данные на экране
         */
        data object OnRefresh : Intent

        data object OnNotificationsUpdated : Intent

        data object OnRegionClicked : Intent

        data object OnRegionSelected : Intent

        data object OnRetry : Intent

        data object OnQrCodeHistoryClicked : Intent

        data object OnSubscriptionClicked : Intent

        /**
         * Unlike OnRefresh, this intent carries a flag, so two instances are equal only when
         * isNspkSuccessFlow matches.
         */
        data class OnQrTicketRefresh(
            val isNspkSuccessFlow: Boolean
        ) : Intent

        /**
         * Пользователь добавил транспортную карту.
         *
         * @property card Карта, которую добавили
         */
        data class OnTransportCardAdded(val card: TransportCard) : Intent

        /**
         * Пользователь переименовал транспортную карту.
         *
         * @property card Проездной, который переименовали.
         * @property cardName Новое название проездного.
         */
        data class OnRenameTransportCard(
            val card: TransportCard,
            val cardName: String
        ) : Intent

        data object OnStoryClosed : Intent

        data class OnStoryClicked(val storyId: String) : Intent

        data class OnQrCodeTicketClicked(val id: QrCodeTransactionId) : Intent

        /**
         * A train ticket click carries both its invoice id and its order id.
         */
        data class OnTrainTicketClicked(
            val id: InvoiceId,
            val orderId: OrderId,
        ) : Intent

        data object OnNotAvailableCardClicked : Intent

        data class OnTransportCardAddClicked(val type: TransportCardType) : Intent

        /**
         * Carries the outcome of a notification permission check.
         */
        data class OnNotificationPermissionChecked(val isGranted: Boolean) : Intent

        data object OnNotificationsIconClicked : Intent

        data object OnNewVersionPopupButtonClicked : Intent
    }
}
