/*
 * Applies store results to the confirm-replenish state, producing a new state through a data-class
 * copy each time. Each Result variant replaces exactly one field, so the reducer keeps no state of
 * its own and has no side effects.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish

import com.arkivanov.mvikotlin.core.store.Reducer

class ConfirmReplenishReducer: Reducer<ConfirmReplenishStore.State, ConfirmReplenishStore.Result> {
    override fun ConfirmReplenishStore.State.reduce(result: ConfirmReplenishStore.Result): ConfirmReplenishStore.State {
        // The when has no else branch, so every Result subtype needs its own case here or the code
        // will not compile.
        return when (result) {
            is ConfirmReplenishStore.Result.UpdateBuildToEmailVisibility -> copy(isBuildToEmailVisible = result.isVisible)
            is ConfirmReplenishStore.Result.UpdateSaveEmailCheckBoxVisibility -> copy(isSaveEmailCheckBoxVisible = result.isVisible)
            is ConfirmReplenishStore.Result.UpdateSaveEmailCheck -> copy(isSaveEmailChecked = result.checked)
            is ConfirmReplenishStore.Result.UpdateInitialEmail -> copy(initialEmail = result.email)
            is ConfirmReplenishStore.Result.UpdateEmail -> copy(email = result.email)
            is ConfirmReplenishStore.Result.UpdateEmailError -> copy(isEmailValid = result.isValid)
            is ConfirmReplenishStore.Result.UpdateInvoiceId -> copy(resultModel = resultModel.copy(invoiceId = result.invoiceId))
            is ConfirmReplenishStore.Result.UpdateRequestCount -> copy(requestCount = result.count)
            is ConfirmReplenishStore.Result.UpdateActionButtonState -> copy(actionButtonState = result.state)
            is ConfirmReplenishStore.Result.LoadingStateUpdated -> copy(isLoading = result.isLoading)
            is ConfirmReplenishStore.Result.AwaitLoadingStateUpdated -> copy(isAwaitLoading = result.isLoading)
        }
    }

}
