/*
 * Reducer that returns the current state unchanged for every Result, so no Result dispatched to it
 * ever alters the store's state.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus

import com.arkivanov.mvikotlin.core.store.Reducer

internal class EcartaRefillStatusReducer :
    Reducer<EcartaRefillStatusStore.State, EcartaRefillStatusStore.Result> {
    override fun EcartaRefillStatusStore.State.reduce(
        result: EcartaRefillStatusStore.Result
    ): EcartaRefillStatusStore.State = when (result) {
        else -> this
    }
}
