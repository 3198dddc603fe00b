/*
 * Tells DiffUtil how to compare bottom-sheet rows: identity comes from the item id, and content
 * comes from equality.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler

import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem

class PaymentMethodsBottomSheetDiffUtilCallback : DiffUtil.ItemCallback<BaseListItem>() {

    override fun areItemsTheSame(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ): Boolean {
        // Items of any other BaseListItem type never match, so DiffUtil treats them as removed and
        // inserted.
        return oldItem is PaymentMethodBottomSheetItem &&
                newItem is PaymentMethodBottomSheetItem &&
                oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: BaseListItem,
        newItem: BaseListItem
    ): Boolean {
        // Uses the items' equals, so a change in any compared field, such as selection, rebinds
        // the row.
        return oldItem == newItem
    }

}
