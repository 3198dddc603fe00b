/*
 * Maps a route interval to a ContentTransportItem for display. The public mapper calls private
 * extension helpers that each read the interval's transfer and the type of its first transport
 * info. They pick the icon, the title, a details variant for each transport type and a pluralized
 * stop or station count. The first interval of a route is handled apart, taking the route's start
 * point as its title and a start marker as its icon.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import androidx.annotation.DrawableRes
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.stringutils.titleCaseFirstChar
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.TransportInterval
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.TransportStop
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.getFirstTransportInfo
import ru.renremex.gorodpay.features.map.presentation.view.utils.getSmallIcon

/**
 * time arrives preformatted and is only wrapped; with no transfer, or no stops in it, stops
 * becomes an empty list.
 */
internal fun TransportInterval.toContentTransportItem(
    routePoints: RoutePoints,
    time: String?,
    isFirst: Boolean,
): ContentTransportItem = ContentTransportItem(
    icon = getIcon(isFirst),
    title = getTitle(isFirst, routePoints.startPoint?.name),
    time = time?.let(ResourceString::Raw),
    details = getDetails(),
    stationCountText = getStationText(),
    stops = transfer?.stops?.map(TransportStop::name) ?: emptyList(),
    isFirst = isFirst,
)

@DrawableRes
private fun TransportInterval.getIcon(isFirst: Boolean): Int {
    // The first interval always shows the start-point marker, whatever its transport.
    if (isFirst) return R.drawable.ic_route_first_point
    val type = transfer?.getFirstTransportInfo()?.type
    // With no transport type the icon falls back to a generic one, and metro uses its logo instead
    // of the per-type small icon.
    return when {
        type == null -> R.drawable.ic_transport_other_gpb_14
        type == TransportType.METRO -> R.drawable.ic_metro_logo
        else -> type.getSmallIcon()
    }
}

/**
 * A non-first interval is titled with its own start point name, or an empty string when that is
 * null; the first interval uses the route start point name as given.
 */
private fun TransportInterval.getTitle(
    isFirst: Boolean,
    firstPoint: ResourceString?,
): ResourceString? = if (!isFirst) ResourceString.Raw(startPointName ?: "") else firstPoint

private fun TransportInterval.getDetails(): ContentTransportDetails {
    // Copied into a local so that the null check below smart-casts it for the branches.
    val transfer = transfer
    val type = transfer?.getFirstTransportInfo()?.type

    if (transfer == null) {
        return ContentTransportDetails.NoDetails
    } else {
        val transportInfo = transfer.transports.firstOrNull()
        val name = transportInfo?.names
            ?.firstOrNull()
            ?.let(ResourceString::Raw)

        // A null type takes the else branch, giving plain details with no brand.
        return when (type) {
            TransportType.METRO ->
                ContentTransportDetails.MetroDetails(
                    caption = name,
                    captionColor = transportInfo?.color,
                    trainCaption = transportInfo?.suggestedNumberText
                        ?.titleCaseFirstChar()
                        ?.let(ResourceString::Raw),
                    trainCaptionNumbers = transportInfo?.suggestedNumbers,
                )
            TransportType.BUS,
            TransportType.TROLLEYBUS,
            TransportType.TRAM ->
                ContentTransportDetails.OrdinalTransportDetails(
                    transports = transfer.transports,
                )
            TransportType.TRAIN -> {
                ContentTransportDetails.DefaultTransportDetails(
                    caption = name,
                    typeCaption = ResourceString.Raw("Электричка"),
                )
            }
            else -> ContentTransportDetails.DefaultTransportDetails(caption = name, typeCaption = null)
        }
    }
}

private fun TransportInterval.getStationText(): ResourceString? {
    val transfer = transfer
    // This returns null only when the stops list exists but is empty; a null transfer or a null
    // stops list reaches the else branch with a count of 0.
    if (transfer?.stops?.isEmpty() == true) return null
    val type = transfer?.getFirstTransportInfo()?.type
    // Train and metro count stations, and other types count stops; for example, metro with three
    // stops gives the station plural for 3.
    return when (type) {
        TransportType.TRAIN,
        TransportType.METRO ->
            ResourceString.Quantity(R.plurals.map_station_plurals, transfer?.stops?.size ?: 0)
        else ->
            ResourceString.Quantity(R.plurals.map_stop_plurals, transfer?.stops?.size ?: 0)
    }
}
