/*
 * Applies each store Result to the current State by returning a copy. That copy changes only the
 * fields the Result carries and leaves every other field as it was.
 */
package ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites

import com.arkivanov.mvikotlin.core.store.Reducer

internal class EnteringCardRequisitesReducer :
    Reducer<EnteringCardRequisitesStore.State, EnteringCardRequisitesStore.Result> {

    /**
     * The when expression has no else branch, so it compiles only while it covers every Result
     * subtype, and a new subtype needs a branch here. CardNumberChanged is the only case that sets
     * two fields: it stores the number and also sets isEdited to true. No branch resets
     * that flag to false.
     */
    override fun EnteringCardRequisitesStore.State.reduce(result: EnteringCardRequisitesStore.Result): EnteringCardRequisitesStore.State =
        when (result) {
            is EnteringCardRequisitesStore.Result.ActionButtonStateUpdated -> copy(
                actionButtonState = result.actionState
            )

            is EnteringCardRequisitesStore.Result.CardNumberChanged -> copy(
                cardNumber = result.cardNumber,
                isEdited = true
            )

            is EnteringCardRequisitesStore.Result.InputFieldErrorUpdated -> copy(
                inputFieldError = result.error
            )

            is EnteringCardRequisitesStore.Result.ScreenStateUpdated -> copy(
                screenState = result.state
            )

            is EnteringCardRequisitesStore.Result.ValidationOptionsUpdated -> copy(
                validationOptions = result.options
            )

            is EnteringCardRequisitesStore.Result.CardRegistrationSuccess -> copy(
                registeredCard = result.card
            )

            is EnteringCardRequisitesStore.Result.MunicipalitiesSettingsUpdated -> copy(
                transportCardSettings = result.setting
            )
        }
}
