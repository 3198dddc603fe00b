/*
 * Declares the MVIKotlin store contract for a QR ticket details screen. UI events come in as
 * Intent, Result values update State, and one-off navigation or popups go out as Label. State is
 * Parcelable, so it can be written to an Android Parcel and restored. It starts loading, with no
 * ticket details, no error, and the receipt action disabled and idle.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicketDetails
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId

interface QrCodeTicketDetailsStore :
    Store<QrCodeTicketDetailsStore.Intent, QrCodeTicketDetailsStore.State, QrCodeTicketDetailsStore.Label> {

    /**
     * Внутреннее состояние.
     */
    @Parcelize
    data class State(
        val transactionId: QrCodeTransactionId,
        val fromBuyQrFlow: Boolean,
        val ticketDetails: QrCodeTicketDetails? = null,
        val screenState: LceState = LceState.IS_LOADING,
        val errorState: EmptyErrorState? = null,
        val isReceiptEnabled: Boolean = false,
        val isReceiptLoading: Boolean = false,
    ) : Parcelable

    /**
     * Внешняя сигнализация.
     */
    sealed interface Label {
        /**
         * Возврат на предыдущий экран.
         */
        data object Back : Label

        /**
         * Клиент нажал на кнопку перехода к информации о QR.
         */
        data object OpenQrInfoScreen : Label

        data object BackToDashboard: Label

        /**
         * Both fields are non-null and have no defaults, so the card id and ticket id must be
         * known before this label can be emitted.
         */
        data class OpenReceiptScreen(val cardId: String, val ticketId: Long) : Label

        /**
         * The phone is nullable, so whoever handles this label must cope with a logout that has no
         * number.
         */
        data class Logout(val phone: String?) : Label

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
    }

    /**
     * Входные действия.
     */
    sealed interface Action {
        /**
         * Init is the only Action, so all bootstrap work has a single entry point.
         */
        data object Init : Action
    }

    /**
     * Входные интенты.
     */
    sealed interface Intent {
        /**
         * Обработка нажатия кнопки "Назад".
         */
        data object OnBackPressed : Intent

        /**
         * Обработка клика на кнопку перехода к информации о QR.
         */
        data object OnQrInfoClick: Intent

        data object OnReceipt : Intent

        data object OnStart: Intent

        data object OnStop: Intent

        data object OnRefresh: Intent

        data object OnTicketValidated: Intent

        data object OnRetry: Intent
    }

    /**
     * Результат обработки интента.
     */
    sealed interface Result {
        /**
         * Обновление состояния экрана.
         */
        data class UpdateScreenState(val state: LceState) : Result

        /**
         * Passing null clears the error, matching the default of State.errorState.
         */
        data class UpdateErrorState(val state: EmptyErrorState?) : Result

        /**
         * Обновление данных билета.
         */
        data class UpdateTicketInfo(val ticket: QrCodeTicketDetails) : Result

        /**
         * Receipt availability is tracked apart from screenState, so it can change while the
         * screen shows content.
         */
        data class UpdateReceiptEnabled(val isEnabled: Boolean) : Result

        /**
         * Receipt loading is kept separate from screenState, so a receipt request does not switch
         * the whole screen to LceState.IS_LOADING.
         */
        data class UpdateReceiptLoading(val isLoading: Boolean) : Result
    }
}
