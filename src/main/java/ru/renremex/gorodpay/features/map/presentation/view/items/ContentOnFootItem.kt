/*
 * Holds what one walking leg of a route list shows: an optional title and time, a caption that
 * must be present, an icon with an optional tint, and whether the leg comes first.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

/*
    Маршрутная точка по которой нужно дойти пешком
 */

internal data class ContentOnFootItem(
    val title: ResourceString?,
    val time: ResourceString?,
    val caption: ResourceString,
    @DrawableRes val icon: Int,
    @ColorInt val iconTint: Int? = null,
    val isFirst: Boolean,
) : BaseListItem {
    /**
     * The walking-leg layout resource id is returned as the item's type value.
     */
    override val type: Int
        get() = R.layout.content_public_transport_route_on_foot
}
