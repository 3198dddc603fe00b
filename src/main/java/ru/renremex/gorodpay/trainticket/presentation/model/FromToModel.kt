/*
 * Holds the from/to station labels, defaulting each to a placeholder resource, and precomputes
 * flags that compare against those placeholders.
 */
package ru.renremex.gorodpay.trainticket.presentation.model

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.trainticket.R

data class FromToModel(
    val from: ResourceString = ResourceString.Res(R.string.train_ticket_from),
    val to: ResourceString = ResourceString.Res(R.string.train_ticket_to),
) {

    /**
     * These must stay declared above the flags. Properties initialise in order, so the flag
     * comparisons below would otherwise see null.
     */
    private val fromRes = ResourceString.Res(R.string.train_ticket_from)
    private val toRes = ResourceString.Res(R.string.train_ticket_to)

    /**
     * This is true only when both sides differ from their placeholders and from each other.
     */
    val isDifferentAndFilled: Boolean = from != to && from != fromRes && to != toRes
    val isEmpty: Boolean = from == fromRes && to == toRes
    val isFromDefault: Boolean = from == fromRes
    val isToDefault: Boolean = to == toRes

}
