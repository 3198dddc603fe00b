/*
 * Declares the MVIKotlin store contract for a bottom sheet that lists payment methods. The UI
 * sends Intents, and the store publishes State plus one-off Labels. Action and Result sit outside
 * the Store type parameters, so they stay internal: an Action asks to load methods, and Results
 * carry new loading status or items toward State.
 */
package ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler.PaymentMethodBottomSheetItem

interface PaymentMethodsBottomSheetStore
    : Store<PaymentMethodsBottomSheetStore.Intent, PaymentMethodsBottomSheetStore.State, PaymentMethodsBottomSheetStore.Label> {

    // Parcelable through @Parcelize so the state can be written to a Bundle. The last four fields
    // have no defaults and must be supplied whenever a State is created.
    @Parcelize
    data class State(
        val loadingState: LceState = LceState.LOADED,
        val methodsItems: List<PaymentMethodBottomSheetItem> = emptyList(),
        val availablePaymentTypes: List<PaymentType> = emptyList(),
        val currentPaymentId: String?,
        val isShowAlertBanner: Boolean,
        val alertTitle: ResourceString?,
        val alertText: ResourceString?,
    ): Parcelable

    // Labels are one-shot events rather than part of State.
    sealed class Label {
        data class SelectMethod(val paymentData: PaymentData): Label()
        data class ShowPopup(
            val model: LceStatePopupScreenModel
        ) : Label()
        data class Logout(val phone: String?) : Label()
    }

    sealed class Intent {
        data class OnMethodClicked(
            val methodId: String,
            val methodName: String,
            val paymentType: PaymentType,
            val isNewCard: Boolean,
        ) : Intent()
    }

    sealed interface Action {
        data object LoadMethods : Action
    }

    // Each Result carries one piece of new data, either a loading status or the loaded list of
    // items.
    sealed class Result {
        data class ScreenStateUpdated(
            val state: LceState
        ) : Result()

        data class PaymentMethodsItemsLoaded(
            val items: List<PaymentMethodBottomSheetItem>,
        ) : Result()
    }
}
