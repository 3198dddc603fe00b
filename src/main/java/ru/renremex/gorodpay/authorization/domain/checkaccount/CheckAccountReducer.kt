/*
 * Folds each store result into a new immutable state by copying the previous state with exactly
 * one field changed.
 */
package ru.renremex.gorodpay.authorization.domain.checkaccount

import com.arkivanov.mvikotlin.core.store.Reducer

class CheckAccountReducer :
    Reducer<CheckAccountStore.State, CheckAccountStore.Result> {

    /**
     * PhoneWasSet only ever sets isPhoneSet to true and never back to false. Because this when has
     * no else branch, adding a new Result subtype requires a matching branch here.
     */
    override fun CheckAccountStore.State.reduce(result: CheckAccountStore.Result): CheckAccountStore.State =
        when (result) {
            is CheckAccountStore.Result.PhoneLengthChanged -> copy(phoneLength = result.phoneLength)
            is CheckAccountStore.Result.PhoneWasSet -> copy(initialPhoneWasSet = true)
            is CheckAccountStore.Result.ContinueButtonStateChanged -> copy(continueButtonState = result.state)
            is CheckAccountStore.Result.Loading -> copy(loading = result.isLoading)
            is CheckAccountStore.Result.MasterAgreementUpdated -> copy(isMasterAgreementCheckBoxChecked = result.isChecked)
            is CheckAccountStore.Result.PdAgreementUpdated -> copy(isPdAgreementCheckBoxChecked = result.isChecked)
            is CheckAccountStore.Result.AdsAgreementUpdated -> copy(isAdsAgreementCheckBoxChecked = result.isChecked)
        }

}
