/*
 * Returns the same state for every result, so state stays as first created.
 */
package ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype

import com.arkivanov.mvikotlin.core.store.Reducer

internal class ChoosingAddCardTypeReducer
    : Reducer<ChoosingAddCardTypeStore.State, ChoosingAddCardTypeStore.Result> {
    // Results never change any field.
    override fun ChoosingAddCardTypeStore.State.reduce(result: ChoosingAddCardTypeStore.Result): ChoosingAddCardTypeStore.State =
        this
}
