/*
 * Gives DiffUtil identity and content rules for the saved-payment-method list, so unchanged cards
 * are not rebound.
 */
package ru.renremex.gorodpay.paymentcards.presentation.recycler

import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem

class PaymentMethodsDiffUtilCallback : DiffUtil.ItemCallback<BaseListItem>() {

    override fun areItemsTheSame(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ): Boolean {
        // Only two PaymentMethodItem instances with the same string id count as the same item;
        // other item types never match.
        return oldItem is PaymentMethodItem &&
                newItem is PaymentMethodItem &&
                oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ): Boolean {
        return oldItem == newItem
    }

}
