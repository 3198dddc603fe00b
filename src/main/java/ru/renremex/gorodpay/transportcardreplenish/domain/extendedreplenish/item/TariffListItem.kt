/*
 * List row grouping TariffItem rows of one tariff type, drawn with item_tariff_list; isVisible
 * defaults to true.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.transportcardreplenish.R

data class TariffListItem(
    val tariffs: List<TariffItem>,
    val tariffType: TypedTariff.Type,
    val isVisible: Boolean = true,
) : BaseListItem {

    override val type: Int get() {
        return R.layout.item_tariff_list
    }

    /**
     * The id is the type's ordinal, so each type should appear in at most one list for ids to stay
     * distinct.
     */
    override val itemId: Long get() {
        return tariffType.ordinal.toLong()
    }
}
