/*
 * Holds the three texts of one taxi list row; only the subtitle may be absent.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

data class TaxiItem(
    val title: ResourceString,
    val subtitle: ResourceString?,
    val button: ResourceString
) : BaseListItem {

    /**
     * The layout id serves as the view type.
     */
    override val type: Int get() = R.layout.item_taxi
}
