/*
 * Applies executor results to the await-payment state: the only result, ScreenStateUpdated,
 * replaces the screen state field and copies every other field unchanged.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment

import com.arkivanov.mvikotlin.core.store.Reducer

class AwaitPaymentReducer : Reducer<AwaitPaymentStore.State, AwaitPaymentStore.Result> {
    override fun AwaitPaymentStore.State.reduce(result: AwaitPaymentStore.Result): AwaitPaymentStore.State {
        return when (result) {
            is AwaitPaymentStore.Result.ScreenStateUpdated -> {
                this.copy(screenState = result.state)
            }
        }
    }
}
