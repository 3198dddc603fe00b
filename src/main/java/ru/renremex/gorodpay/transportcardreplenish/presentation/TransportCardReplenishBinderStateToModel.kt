/*
 * Maps the replenish store state into the view model on the default dispatcher. It first derives
 * the pay button's state and whether the unused-balance option applies, then fills each view field
 * from the state, calling the binder's other helpers for the input texts. The derived button state
 * goes into the payment type layout item together with the chosen payment name.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation

import com.dravotra.mvi.common.DispatchersProvider

import kotlinx.coroutines.withContext

import ru.renremex.gorodpay.cards.presentation.recycler.getCardReplenishInfoItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.toIsAvailable
import ru.renremex.gorodpay.paymentcards.domain.getPaymentName
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore

internal suspend fun TransportCardReplenishBinder.stateToModel(
    dispatchers: DispatchersProvider,
    state: TransportCardReplenishStore.State,
): TransportCardReplenishView.Model = withContext(dispatchers.default) {

    // Branches are checked in order, so the first rule that fails decides the result; the null
    // tariff check comes first so that later branches can read state.tariff as non-null.
    val actionState = when {
        state.tariff == null -> ActionState.NOT_AVAILABLE

        // A button that is already in progress or unavailable keeps that state, whatever the
        // inputs are.
        state.actionButtonState == ActionState.IN_PROGRESS ->
            state.actionButtonState

        state.actionButtonState == ActionState.NOT_AVAILABLE ->
            state.actionButtonState

        state.enteredSumWithPenny == 0 -> ActionState.NOT_AVAILABLE

        // Only tariffs without a fixed price check the range, which includes both ends: with min
        // 100 and max 500, an entered 50 or 501 disables the button, while 100 or 500 passes.
        state.tariff.fixedPrice == null &&
                (state.tariff.enteredMinSum > state.enteredSumWithPenny ||
                        state.enteredSumWithPenny > state.tariff.enteredMaxSum) -> ActionState.NOT_AVAILABLE

        // A tariff with a period that is not fixed needs a chosen date before the button is
        // enabled.
        state.tariff.withPeriod && !state.tariff.fixedPeriod &&
                state.enteredDate == null -> ActionState.NOT_AVAILABLE

        state.paymentData == null -> ActionState.NOT_AVAILABLE

        else -> ActionState.AVAILABLE
    }
    // True only for a tariff with no fixed price and no full unused balance; false when there is
    // no tariff.
    val isUnusedBalanceEnabled = state.tariff?.let {
        (it.fixedPrice == null && !it.fullUnusedBalance)
    } ?: false

    TransportCardReplenishView.Model(
        screenState = state.screenState,

        transportCardItem = state.transportCard.getCardReplenishInfoItem(),

        transportCardAbout = state.transportCard.description?.let {
            ResourceString.Raw(it)
        }.takeIf {
            // The result is null when this flag is off or when the card has no description.
            state.isShowTransportCardDescription
        },

        tariffAbout = state.tariff?.message?.let {
            ResourceString.Raw(it)
        }.takeIf {
            state.isShowTariffDescription
        },

        isSumInputEnabled = isUnusedBalanceEnabled,

        sumInputItemTextError = if (isUnusedBalanceEnabled) getSumInputErrorText(state) else null,
        sumInputItemTextHelper = getSumInputHelperText(state),

        sumInputItem = getSumInputItem(state),

        isDateInputVisible = state.tariff?.withPeriod ?: false,

        isDateInputEnabled = !(state.tariff?.fixedPeriod ?: false),

        dateInputItemTextError = getDateInputErrorText(state),

        dateInputItemTextHelper = getDateInputHelperText(state),

        dateInputItemTextHint = getDateInputHitText(state),

        dateInputItemText = getDateInputText(state),

        unusedBalanceText = getUnusedBalance(state.tariff, isUnusedBalanceEnabled),

        paymentTypeLayoutItem = run {
            PaymentTypeLayoutItem(
                paymentButtonActionState = actionState,

                choosePaymentTypeButtonText = state.paymentData?.getPaymentName(),

                isChoosePaymentTypeButtonEnabled = state.paymentCardsButtonState.toIsAvailable(),
            )
        },
    )
}
