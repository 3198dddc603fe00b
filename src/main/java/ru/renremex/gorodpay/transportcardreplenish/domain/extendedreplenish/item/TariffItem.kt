/*
 * List row for one tariff, built by toTariffItem, drawn with the item_tariff layout and selectable
 * through isSelected.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item

import androidx.annotation.DrawableRes
import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.transportcardreplenish.R

data class TariffItem(
    @DrawableRes val iconRes: Int?,
    val name: ResourceString,
    val price: ResourceString,
    val isSelected: Boolean,
    val tariffId: String
) : BaseListItem {
    override val type: Int get() {
        return R.layout.item_tariff
    }

    /**
     * The stable id is tariffId parsed as a Long, so tariffId must be numeric or toLong throws
     * NumberFormatException.
     */
    override val itemId: Long get() {
        return tariffId.toLong()
    }
}
