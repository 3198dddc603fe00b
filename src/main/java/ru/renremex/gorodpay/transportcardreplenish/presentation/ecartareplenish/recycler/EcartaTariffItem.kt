/*
 * Holds one tariff row for the recycler list: its id, text, and its selected and current flags.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.recycler

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.transportcardreplenish.R

data class EcartaTariffItem(
    val tariffId: String,
    val description: ResourceString,
    val isSelected: Boolean,
    val isCurrent: Boolean
): BaseListItem {
    override val type get() = R.layout.item_ecarta_tariff
    /**
     * Parses the id as a Long, so a non-numeric tariffId throws when ids are requested.
     */
    override val itemId: Long get() = tariffId.toLong()
}
