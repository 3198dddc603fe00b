/*
 * Reducer that returns the same state for every result, so the state never changes after the store
 * is created.
 */
package ru.renremex.gorodpay.addtransportcard.domain.nfcreader

import com.arkivanov.mvikotlin.core.store.Reducer

class NfcReaderReducer :
    Reducer<NfcReaderStore.State, NfcReaderStore.Result> {
    override fun NfcReaderStore.State.reduce(result: NfcReaderStore.Result): NfcReaderStore.State {
        return this
    }

}
