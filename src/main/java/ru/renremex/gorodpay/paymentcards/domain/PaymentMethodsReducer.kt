/*
 * Applies store results to state by copying only the fields each result affects.
 */
package ru.renremex.gorodpay.paymentcards.domain

import com.arkivanov.mvikotlin.core.store.Reducer

internal class PaymentMethodsReducer :
        Reducer<PaymentMethodsStore.State, PaymentMethodsStore.Result> {

    override fun PaymentMethodsStore.State.reduce(
        result:
        PaymentMethodsStore.Result
    ): PaymentMethodsStore.State {
        // A successful load replaces the list, clears any error and sets the loaded flag. A
        // failure only sets the error, so previously shown methods and the loaded flag stay as
        // they were.
        return when (result) {
            is PaymentMethodsStore.Result.MethodsLoaded -> copy(
                paymentMethods = result.methods,
                errorState = null,
                isSubscriptionVisible = true
            )
            is PaymentMethodsStore.Result.MethodsLoadingFailed -> copy(errorState = result.errorState)
            is PaymentMethodsStore.Result.ScreenStateUpdated -> copy(screenState = result.state)
        }
    }
}
