/*
 * List item for the last row of a public transport route, with an optional title and time that
 * ContentLastItemView displays.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

data class ContentLastItem(
    val title: ResourceString?,
    val time: ResourceString?,
) : BaseListItem {

    override val type = R.layout.content_public_transport_route_last
}
