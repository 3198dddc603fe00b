/*
 * Row creator for the tariff-list row. Each new holder gets its spacing decoration and click
 * callback wired once. Every bind, full or payload, repopulates the whole view from the
 * TariffListItem.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler

import android.view.View
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolder
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffListItem

class TariffListRowViewHolderCreator(
    val onClick: (tariffId: String) -> Unit
) : RowViewHolderCreator<TariffListItemView, TariffListItem, BaseViewHolderActionListener>(
    R.layout.item_tariff_list
) {

    override fun createInstance(
        itemView: View
    ): RowViewHolder<TariffListItemView, TariffListItem, BaseViewHolderActionListener> {
        val rowViewHolder = super.createInstance(itemView)

        // This runs in createInstance rather than populate because setTariffsItemDecoration adds a
        // decoration on every call. The cast requires item_tariff_list to have a
        // TariffListItemView at its root.
        with(itemView as TariffListItemView) {
            setTariffsItemDecoration()
            onTariffClicked { onClick(it) }
        }

        return rowViewHolder
    }

    override fun populate(
        view: TariffListItemView,
        item: TariffListItem,
        listener: BaseViewHolderActionListener?
    ) {
        view.populate(item)
    }

    /**
     * The payload is ignored and the whole item is resubmitted. The inner list's own diff then
     * limits visible changes to the tariffs that actually differ.
     */
    override fun populatePayload(view: TariffListItemView, item: TariffListItem, payload: Any) {
        view.populate(item)
    }
}
