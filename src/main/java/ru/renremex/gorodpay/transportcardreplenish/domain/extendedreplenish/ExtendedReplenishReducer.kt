/*
 * Turns each Result from the store's executor into a new State by copying the previous State and
 * replacing exactly one field. No branch reads another field, so results never combine here. The
 * final state depends only on the order in which the executor dispatches them. Because the when is
 * the return value and has no else branch, every new Result subtype needs a branch here.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish

import com.arkivanov.mvikotlin.core.store.Reducer

/**
 * Passed to the store factory as the reducer, so it is the only place where State changes.
 */
class ExtendedReplenishReducer : Reducer<ExtendedReplenishStore.State, ExtendedReplenishStore.Result> {
    /**
     * Runs with the old state as receiver, and copy keeps every other field: UpdateEnteredSum
     * changes only enteredSum, while tariffs, screenState and the rest carry over. Note that
     * MenuTariffsLoaded writes to menuTariffs, not tariffs.
     */
    override fun ExtendedReplenishStore.State.reduce(result: ExtendedReplenishStore.Result) = when(result) {
        is ExtendedReplenishStore.Result.TariffsLoaded -> copy(
            tariffs = result.tariffs
        )
        is ExtendedReplenishStore.Result.CurrentTariffsLoaded -> copy(
            currentTariffs = result.currentTariffs,
        )
        is ExtendedReplenishStore.Result.MenuTariffsLoaded -> copy(
            menuTariffs = result.tariffs,
        )
        is ExtendedReplenishStore.Result.ScreenStateUpdated -> copy(
            screenState = result.state
        )
        is ExtendedReplenishStore.Result.TariffTypeSelected -> copy(
            currentTariffType = result.type
        )
        is ExtendedReplenishStore.Result.OnTariffClicked -> copy(
            selectedTariffId = result.tariffId
        )
        is ExtendedReplenishStore.Result.UpdateEnteredSum -> copy(
            enteredSum = result.sum
        )
        is ExtendedReplenishStore.Result.MenuClickableUpdate -> copy(isMenuClickable = result.isMenuClickable)
        is ExtendedReplenishStore.Result.UpdateShimmerVisibility -> copy(isBalanceShimmerVisible = result.isVisible)
        is ExtendedReplenishStore.Result.UpdatePaymentTypes -> copy(
            availablePaymentTypes = result.paymentTypes
        )
        is ExtendedReplenishStore.Result.UpdateActionButtonState -> copy(actionButtonState = result.state)
        is ExtendedReplenishStore.Result.PaymentCardsButtonStateUpdated -> copy(
            paymentCardsButtonState = result.state
        )
        is ExtendedReplenishStore.Result.UpdatePaymentData -> copy(paymentData = result.paymentData)
    }
}
