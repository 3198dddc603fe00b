/*
 * A recycler list item holding a title and caption as resource strings; its view type is the
 * layout id of the metro station info text row.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

data class TextInfoItem(
    val title: ResourceString,
    val caption: ResourceString
) : BaseListItem {
    override val type: Int
        get() = R.layout.item_metro_station_details_info_text
}
