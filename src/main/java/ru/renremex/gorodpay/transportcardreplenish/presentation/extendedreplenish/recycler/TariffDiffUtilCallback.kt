/*
 * Tells the tariff list which rows hold the same tariff and whether they changed. When only the
 * selection flipped, it hands the new selection flag as a payload, so the row swaps its background
 * instead of doing a full rebind.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler

import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffItem

internal class TariffDiffUtilCallback : DiffUtil.ItemCallback<BaseListItem>() {

    /**
     * Identity is the tariff id alone. Any pair that is not two TariffItem values counts as
     * different, so such rows are never matched as a move or an update.
     */
    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
        if (oldItem is TariffItem && newItem is TariffItem) {
            oldItem.tariffId == newItem.tariffId
        } else {
            false
        }

    /**
     * Relies on the items' equals, so any differing field (name, price, icon, selection) marks the
     * row as changed.
     */
    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? =
        if (oldItem is TariffItem && newItem is TariffItem) {
            getTariffItemPayload(oldItem, newItem)
        } else {
            null
        }

    /**
     * Example: old isSelected=false and new isSelected=true gives the payload true. If only the
     * name or price changed, the result is null and DiffUtil falls back to a full bind.
     */
    private fun getTariffItemPayload(oldItem: TariffItem, newItem: TariffItem): Boolean? =
        if (oldItem.isSelected != newItem.isSelected) {
            newItem.isSelected
        } else {
            null
        }
}
