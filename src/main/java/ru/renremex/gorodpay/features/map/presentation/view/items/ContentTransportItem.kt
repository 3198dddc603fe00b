/*
 * Holds one transport leg of a public transport route as a list item, drawn from a single layout.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import androidx.annotation.DrawableRes
import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

data class ContentTransportItem(
    @DrawableRes val icon: Int,
    val title: ResourceString?,
    val time: ResourceString?,
    val details: ContentTransportDetails,
    val stationCountText: ResourceString?,
    val stops: List<String>,
    val isFirst: Boolean,
) : BaseListItem {

    /**
     * The layout resource id doubles as the view type, so every item of this class shares one
     * layout.
     */
    override val type: Int get() = R.layout.content_public_transport_route_transport
}
