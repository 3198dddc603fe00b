/*
 * Builds the warning banner shown for a bank card on the dashboard. cardWarningsByBankCardAndDebt
 * checks the card's flow status, its stop-list and solvency flags, and its own debt, and picks one
 * case. The private factories below then build a CardWarningWithPaymentItem for that case with
 * fixed text, icon, background, warning type and optional button. Only the two debt factories put
 * the formatted debt sum into their text.
 */
package ru.renremex.gorodpay.dashboard.presentation

import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowStatus
import ru.renremex.gorodpay.cards.domain.bankcards.Debt
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardWarningItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardWarningType
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardWarningWithPaymentItem

/**
 * Returns a mutable list with at most one item, because the when below adds only for the first
 * branch that matches. If no branch matches, for example a card that is not in process, not in any
 * stop list and has no debt, the list is empty.
 */
fun cardWarningsByBankCardAndDebt(
    bankCardModel: BankCard,
    debt: Debt,
    isTicketReadyToCheckSolvency: Boolean
) = mutableListOf<CardWarningWithPaymentItem>().apply {
    // The sum comes from the debt parameter, but the branches below test bankCardModel.debt. It is
    // formatted up front even when the chosen branch does not use it.
    val debtSum = debt.debtCost.spacedCurrencyValueString
    when {
        // This branch comes first, so a card whose status is IN_PROCESS gets only the in-process
        // warning, whatever its stop-list flags or debt.
        bankCardModel.cardInfo.status == BankCardFlowStatus.IN_PROCESS -> {
            add(getWarningCardInProcess())
        }
        // Solvency stop list, no solvency check running and a ready ticket lead to the warning
        // with a check button. If the ticket is not ready, the card falls through to the next
        // branches.
        bankCardModel.isStopListBySolvency
                && !bankCardModel.isStopListBySolvencyInProcess
                && isTicketReadyToCheckSolvency ->
            add(getWarningCardSolvencyCheck())
        // The card is still on the solvency stop list but has no debt, either because a check is
        // running or because the ticket was not ready. If it has debt, evaluation falls through to
        // the debt branches.
        bankCardModel.isStopListBySolvency && bankCardModel.debt.isEmpty() ->
            add(getWarningCardSolvencyCheckInProcess())
        // A card in the stop list with no debt and no solvency flag gets the waiting message
        // without a button.
        !bankCardModel.isStopListBySolvency
                && bankCardModel.debt.isEmpty()
                && bankCardModel.isInStopList ->
            add(getWarningCardStopListInProcess())
        // Any non-empty card debt ends up in one of the last two branches, split only by whether
        // its payment is in process.
        !bankCardModel.debt.isEmpty() && !bankCardModel.debt.isInProcess ->
            add(getWarningCardInStopList(debtSum))
        !bankCardModel.debt.isEmpty() && bankCardModel.debt.isInProcess ->
            add(getWarningPaymentInProcess(debtSum))
    }
}

/**
 * The only factory whose button uses common_check_button. It is also the only one typed
 * STOP_LIST_BY_SOLVENCY.
 */
private fun getWarningCardSolvencyCheck() =
    CardWarningWithPaymentItem(
        cardWarningItem =
        CardWarningItem(
            text = ResourceString.Res(R.string.bank_card_in_solvency_check_description),
            iconRes = R.drawable.ic_state_attention_gpb,
            backgroundRes = R.drawable.background_secondary_rounded_12,
            warningType = CardWarningType.STOP_LIST_BY_SOLVENCY,
        ),
        isPaymentButtonVisible = true,
        paymentButtonText = ResourceString.Res(R.string.common_check_button)
    )

/**
 * No button. The type is CARD_IN_PROCESS, not STOP_LIST_BY_SOLVENCY, even though this case comes
 * from the solvency flag.
 */
private fun getWarningCardSolvencyCheckInProcess() =
    CardWarningWithPaymentItem(
        cardWarningItem =
        CardWarningItem(
            text =
            ResourceString.Res(
                R.string.bank_card_in_solvency_check_in_process_description
            ),
            iconRes = R.drawable.ic_state_attention_gpb,
            backgroundRes = R.drawable.background_secondary_rounded_12,
            warningType = CardWarningType.CARD_IN_PROCESS,
        ),
        isPaymentButtonVisible = false
    )

private fun getWarningCardStopListInProcess() =
    CardWarningWithPaymentItem(
        cardWarningItem =
        CardWarningItem(
            text =
            ResourceString.Res(
                R.string.bank_card_in_stop_list_in_process_description
            ),
            iconRes = R.drawable.ic_state_attention_gpb,
            backgroundRes = R.drawable.background_secondary_rounded_12,
            warningType = CardWarningType.CARD_IN_PROCESS,
        ),
        isPaymentButtonVisible = false
    )

/**
 * Error icon and STOP_LIST type. The description is a Mask that fills in debtSum, and the button
 * uses common_purchase_button.
 */
private fun getWarningCardInStopList(debtSum: String) =
    CardWarningWithPaymentItem(
        cardWarningItem =
        CardWarningItem(
            text = ResourceString.Mask(R.string.bank_card_in_stop_list_description, debtSum),
            iconRes = R.drawable.ic_state_error_gpb,
            backgroundRes = R.drawable.background_secondary_rounded_12,
            warningType = CardWarningType.STOP_LIST,
        ),
        isPaymentButtonVisible = true,
        paymentButtonText = ResourceString.Res(R.string.common_purchase_button)
    )

/**
 * Same masked debt sum as the stop-list warning, but with the attention icon, CARD_IN_PROCESS type
 * and no button.
 */
private fun getWarningPaymentInProcess(debtSum: String) =
    CardWarningWithPaymentItem(
        cardWarningItem =
        CardWarningItem(
            text =
            ResourceString.Mask(
                R.string.bank_card_debt_in_process_description,
                debtSum
            ),
            iconRes = R.drawable.ic_state_attention_gpb,
            backgroundRes = R.drawable.background_secondary_rounded_12,
            warningType = CardWarningType.CARD_IN_PROCESS,
        ),
        isPaymentButtonVisible = false
    )

private fun getWarningCardInProcess() =
    CardWarningWithPaymentItem(
        cardWarningItem =
        CardWarningItem(
            text = ResourceString.Res(R.string.bank_card_in_process_description),
            iconRes = R.drawable.ic_state_attention_gpb,
            backgroundRes = R.drawable.background_secondary_rounded_12,
            warningType = CardWarningType.CARD_IN_PROCESS,
        ),
        isPaymentButtonVisible = false
    )
