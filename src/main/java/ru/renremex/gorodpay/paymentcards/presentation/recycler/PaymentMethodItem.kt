/*
 * A list item for a saved payment method that carries the card display data and whether the delete
 * icon is shown.
 */
package ru.renremex.gorodpay.paymentcards.presentation.recycler

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.cards.presentation.recycler.CardInfoItem
import ru.renremex.gorodpay.paymentcards.R

data class PaymentMethodItem(
    val id: String,
    val cardInfo: CardInfoItem,
    val isDeleteIconVisible: Boolean = true
) : BaseListItem {

    /**
     * The layout resource id also serves as the adapter view type.
     */
    override val type: Int get() = R.layout.item_payment_method

    /**
     * The string id must parse as a Long; toLong throws NumberFormatException for a non-numeric
     * id.
     */
    override val itemId: Long get() = id.toLong()

}
