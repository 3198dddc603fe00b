/*
 * Turns store results into new bottom sheet states. Each result copies the current State and
 * replaces one field, either items or screenState.
 */
package ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet

import com.arkivanov.mvikotlin.core.store.Reducer

class PaymentMethodsBottomSheetReducer: Reducer<PaymentMethodsBottomSheetStore.State, PaymentMethodsBottomSheetStore.Result> {

    override fun PaymentMethodsBottomSheetStore.State.reduce(
        result: PaymentMethodsBottomSheetStore.Result
    ): PaymentMethodsBottomSheetStore.State {
        // This when returns a value and has no else branch, so every Result variant needs its own
        // case here.
        return when(result){
            is PaymentMethodsBottomSheetStore.Result.PaymentMethodsItemsLoaded -> copy(
                methodsItems = result.items
            )
            is PaymentMethodsBottomSheetStore.Result.ScreenStateUpdated -> copy(
                loadingState = result.state
            )
        }
    }
}
