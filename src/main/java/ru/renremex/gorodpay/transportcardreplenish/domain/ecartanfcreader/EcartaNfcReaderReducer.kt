/*
 * Turns each Result into a copy of the state with one field changed. UpdateActionState sets
 * actionState, and UpdateWarningDialogVisible sets warningDialogVisible. The when is exhaustive,
 * so every new Result needs a branch here.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader

import com.arkivanov.mvikotlin.core.store.Reducer

internal class EcartaNfcReaderReducer : Reducer<EcartaNfcReaderStore.State, EcartaNfcReaderStore.Result> {

    override fun EcartaNfcReaderStore.State.reduce(result: EcartaNfcReaderStore.Result): EcartaNfcReaderStore.State {
        return when (result) {
            is EcartaNfcReaderStore.Result.UpdateActionState -> copy(actionState = result.state)
            is EcartaNfcReaderStore.Result.UpdateWarningDialogVisible -> copy(warningDialogVisible = result.visible)
        }
    }
}
