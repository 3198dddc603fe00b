/*
 * Suggestion chip models. Amount holds an integer value and a mutable label.
 */
package ru.renremex.gorodpay.coreui.view.input.amountinput

interface SuggestionAdapterItem {

    data class Amount(val value: Int, var text: String = "") : SuggestionAdapterItem
}
