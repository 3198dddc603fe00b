/*
 * Folds each Result into the next enter-code state by copying the old state with only the affected
 * fields changed. The reducer keeps no state of its own.
 */
package ru.renremex.gorodpay.authorization.domain.entercode

import com.arkivanov.mvikotlin.core.store.Reducer

internal class EnterCodeReducer : Reducer<EnterCodeStore.State, EnterCodeStore.Result> {

    /**
     * Any code change always hides the error. The SMS progress flags move in opposition:
     * isInProgress=true gives isSmsEnabled=false and isSmsInProgress=true. Because this when is an
     * expression with no else, a new Result type needs its own branch.
     */
    override fun EnterCodeStore.State.reduce(result: EnterCodeStore.Result): EnterCodeStore.State = when (result) {
        is EnterCodeStore.Result.CodeChanged -> copy(code = result.code, isNeedToShowCheckSmsError = false)
        is EnterCodeStore.Result.CheckSmsProgressChanged -> copy(isCodeInputEditable = !result.isInProgress, isCheckSmsInProgress = result.isInProgress)
        is EnterCodeStore.Result.GetSmsActionStateChanged -> copy(smsReceivingActionState = result.actionState)
        is EnterCodeStore.Result.CodeVerifyError -> copy(isNeedToShowCheckSmsError = result.needToShowError)
        is EnterCodeStore.Result.GetSmsActionTimeoutChanged -> copy(smsReceivingTimeout = result.timeout)
        is EnterCodeStore.Result.ConfirmActionStateChanged -> copy(confirmActionState = result.actionState)
    }
}
