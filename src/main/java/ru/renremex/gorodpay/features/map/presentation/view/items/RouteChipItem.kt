/*
 * Builds parcelable chip models for route options, one from a list of transport routes and one
 * from an optional taxi route, each turning a route duration into chip text.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.TransportRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.TaxiRoute
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDurationString

private const val DEFAULT_VERTICAL_PADDING = 6
private const val DEFAULT_HORIZONTAL_PADDING = 8


/**
 * Padding defaults to 6 vertical and 8 horizontal; iconForSelected and textName are set only by
 * the taxi builder.
 */
@Parcelize
data class RouteChipItem(
    val icon: Int,
    val iconForSelected: Int? = null,
    val isSelected: Boolean,
    val textName: ResourceString? = null,
    val text: ResourceString? = null,
    val verticalPadding: Int = DEFAULT_VERTICAL_PADDING,
    val horizontalPadding: Int = DEFAULT_HORIZONTAL_PADDING
) : Parcelable

internal fun List<TransportRoute>.toChipItem(
    icon: Int,
    isSelected: Boolean,
    verticalPadding: Int = DEFAULT_VERTICAL_PADDING,
    horizontalPadding: Int = DEFAULT_HORIZONTAL_PADDING
): RouteChipItem {
    // Only the first route's duration is used; an empty list or a null duration gives the raw text
    // "--", so text is never null here.
    return RouteChipItem(
        icon = icon,
        isSelected = isSelected,
        text = this.firstOrNull()?.duration?.let { getRouteDurationString(it) }
            ?: ResourceString.Raw("--"),
        verticalPadding = verticalPadding,
        horizontalPadding = horizontalPadding,
    )
}

/**
 * Text is null when the receiver is null, the route has no duration, or isDurationVisible is
 * false; textName always takes the taxi caption.
 */
internal fun TaxiRoute?.toChipItem(
    icon: Int,
    iconForSelected: Int,
    isSelected: Boolean,
    isDurationVisible: Boolean,
) = RouteChipItem(
    icon = icon,
    iconForSelected = iconForSelected,
    isSelected = isSelected,
    textName = ResourceString.Res(R.string.routing_details_taxi_caption),
    text = this?.duration?.takeIf { isDurationVisible }?.let { getRouteDurationString(it) }

)
