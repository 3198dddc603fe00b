/*
 * Compares rows of the tariff replenish list for RecyclerView's DiffUtil. Rows are matched by
 * itemId, and any pair that is not equal counts as changed. For a changed pair of two tariff lists
 * or two wallet rows it builds a payload, so the adapter can update only the changed part. Any
 * other pair returns null and is bound in full.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler

import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffItem
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffListItem
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffWalletItem

class TariffTypesDiffUtilCallback : DiffUtil.ItemCallback<BaseListItem>() {

    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? {
        return when {
            oldItem is TariffListItem && newItem is TariffListItem -> getChangedTariffListPayload(oldItem, newItem)
            oldItem is TariffWalletItem && newItem is TariffWalletItem -> getChangedTariffWalletPayload(oldItem, newItem)
            else -> null
        }
    }

    private fun getChangedTariffWalletPayload(
        oldItem: TariffWalletItem,
        newItem: TariffWalletItem
    ) : TariffWalletRowViewHolderCreator.Payload? {
        // A payload is made only when the entered sum differs. A pair that differs only in error
        // text returns null here, so no partial payload is sent.
        val isEnteredSumValueChanged = oldItem.enteredSum != newItem.enteredSum
        return if(isEnteredSumValueChanged) {
            TariffWalletRowViewHolderCreator.Payload.EnteredSumChanged(
                enteredSum = newItem.enteredSum,
                errorText = newItem.sumInputErrorText
            )
        } else {
            null
        }
    }

    private fun getChangedTariffListPayload(
        oldItem: TariffListItem,
        newItem: TariffListItem
    ) : List<TariffItem> {
        // Walks the old list's indices and reads the same index from the new list, so the new list
        // must be at least as long as the old one or indexing throws. Example: if selection moves
        // from the first tariff to the second, both new tariffs are returned.
        return oldItem.tariffs.mapIndexedNotNull { index, _ ->
            val oldTariff: TariffItem = oldItem.tariffs[index]
            val newTariff: TariffItem = newItem.tariffs[index]
            if (oldTariff.isSelected != newTariff.isSelected) newTariff else null
        }
    }
}
