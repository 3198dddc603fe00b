/*
 * Converts a map object into the MapObjectItem shown in the search list, choosing title, subtitle,
 * icon and, where relevant, icon tint for each object kind. Places show their address and stations
 * a fixed caption. Metro stations get a station or entrance caption and are tinted with their own
 * raw color. Routes show their end stations with the transport type's icon and color.
 */
package ru.renremex.gorodpay.features.map.presentation.view.utils

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceColor
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.isShowTypeName
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItem

/**
 * Функция преобразует объект значимой точки в элемент списка отображения на View
 */
internal fun MapObject.toMapObjectItem(): MapObjectItem =
    when (this) {
        is Place -> MapObjectItem(
            id = id.value,
            title = ResourceString.Raw(getPlaceName()),
            description = ResourceString.Raw(getPlaceAddress()),
            icon = R.drawable.ic_map_place
        )
        is Station -> MapObjectItem(
            id = id.value,
            title = ResourceString.Raw(name),
            description = ResourceString.Res(R.string.map_station),
            icon = R.drawable.ic_map_station
        )
        is MetroStation -> MapObjectItem(
            id = id.value,
            title = ResourceString.Raw(name),
            description = when (type) {
                // This when over MetroStation.Type has no else, so a new type must get its own
                // caption here before the code compiles.
                MetroStation.Type.STATION -> ResourceString.Res(R.string.map_metro_station)
                MetroStation.Type.ENTRANCE -> ResourceString.Res(R.string.map_metro_station_entrance)
            },
            icon = R.drawable.ic_map_metro,
            iconColor = ResourceColor.Raw(color)
        )
        is Route -> MapObjectItem(
            id = id.value,
            title = if (transportType.isShowTypeName()) {
                // The route title follows the same rule as the search result title, which is the
                // name plus the transport type string when isShowTypeName allows it; the subtitle
                // joins the start and end station names with a dash.
                ResourceString.Multiple(
                    listOf(
                        ResourceString.Raw(name),
                        ResourceString.Res(transportType.toResId())
                    )
                )
            } else {
                ResourceString.Raw(name)
            },
            description = ResourceString.Raw("$fromStationName - $toStationName"),
            icon = transportType.getIcon(),
            iconColor = ResourceColor.Res(transportType.getColorRes())
        )
    }
