/*
 * Folds each store result into a new immutable state by copying the current state with only the
 * fields that result carries, so all other fields keep their values.
 */
package ru.renremex.gorodpay.receipt.domain

import com.arkivanov.mvikotlin.core.store.Reducer

import ru.renremex.gorodpay.coreui.state.toInProgressActionState

class ReceiptReducer :
  Reducer<ReceiptStore.State, ReceiptStore.Result> {
  override fun ReceiptStore.State.reduce(
    result: ReceiptStore.Result
  ): ReceiptStore.State =
    when (result) {
      is ReceiptStore.Result.ReceiptInfoLoaded -> copy(receiptInfo = result.receiptInfo, emptyState = null)
      is ReceiptStore.Result.ReceiptQrCodeLoaded -> copy(qrCodeImagePath = result.path)
      is ReceiptStore.Result.LoadingStateUpdated -> copy(loadingState = result.state)
      is ReceiptStore.Result.ReceiptInfoLoadingFailed -> copy(emptyState = result.emptyState)
      is ReceiptStore.Result.SaveButtonLoadingStateUpdated -> {
        // The boolean progress flag is turned into the button's action state rather than stored as
        // a raw boolean.
        copy(saveActionState = result.isInProgress.toInProgressActionState())
      }
    }
}
