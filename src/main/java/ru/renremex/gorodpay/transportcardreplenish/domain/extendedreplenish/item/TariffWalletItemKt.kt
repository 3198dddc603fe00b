/*
 * Sets up the wallet amount input and checks an entered sum against a tariff's refill limits,
 * giving a help message with the allowed range when the sum falls outside.
 */
@file:JvmName("TariffWalletItemKt")

package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item

import java.math.BigDecimal
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.input.amountinput.GpbAmountInputItem
import ru.renremex.gorodpay.coreui.view.input.amountinput.SuggestionAdapterItem
import ru.renremex.gorodpay.transportcardreplenish.R

/**
 * A getter, so each read builds a fresh enabled input with quick picks 100, 300 and 500 and no
 * error state.
 */
val gpbInputItem: GpbAmountInputItem
    get() {
        return GpbAmountInputItem(
            inputHint = ResourceString.Res(R.string.tariff_wallet_input_hint_text),
            suggestions = listOf(100, 300, 500).map(SuggestionAdapterItem::Amount),
        )
    }

fun Tariff.getSumInputErrorText(enteredSum: Int?): ResourceString? {
    return when {
        // A missing or zero sum counts as nothing entered yet, so no error is shown.
        enteredSum == null || enteredSum == 0 -> {
            null
        }
        // Bounds are inclusive: with limits 10000 and 1500000, 10000 passes while 9999 falls
        // through to the error.
        enteredSum in minSumRefill..maxSumRefill -> {
            null
        }
        else -> {
            // The help text gets enteredMinSum and enteredMaxSum, each divided by 100 for display,
            // as its two arguments.
            ResourceString.Res(
                R.string.transport_card_replenish_help,
                listOf(
                    getCurrencyString(enteredMinSum),
                    getCurrencyString(enteredMaxSum)
                )
            )
        }
    }
}

// Sums are stored in kopecks; converts to rubles for display
private fun getCurrencyString(value: Int) =
    Amount(BigDecimal(value).divide(BigDecimal(100))).spacedCurrencyValueString
