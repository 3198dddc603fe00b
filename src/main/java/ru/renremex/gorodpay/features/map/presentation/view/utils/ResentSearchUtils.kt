/*
 * Converts a recent-search entry into a MapObjectItem for map lists, choosing the icon, fallback
 * description and optional color by the entry's type. Unlike the favorite conversion, it has no
 * custom-name override and no action-button argument, so MapObjectItem's default for that flag
 * applies. Routes build their description from the start and end names and always receive a color,
 * falling back to the COMMON transport type.
 */
package ru.renremex.gorodpay.features.map.presentation.view.utils

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceColor
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.dto.isShowTypeName
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItem

internal fun RecentSearch.toMapObjectItem(): MapObjectItem {
    // This is an exhaustive when expression over RecentSearch.Type, so a new type constant needs
    // its own branch before this compiles.
    return when (type) {
        RecentSearch.Type.PLACE -> {
            // A null addressDescription is replaced by the generic place label. Any non-null text,
            // empty included, is shown as is.
            MapObjectItem(
                id = id.value,
                title = ResourceString.Raw(name),
                description = addressDescription?.let { ResourceString.Raw(it) }
                    ?: ResourceString.Res(R.string.map_place),
                icon = R.drawable.ic_map_place,
            )
        }

        RecentSearch.Type.STATION -> {
            MapObjectItem(
                id = id.value,
                title = ResourceString.Raw(name),
                description = addressDescription?.let { ResourceString.Raw(it) }
                    ?: ResourceString.Res(R.string.map_station),
                icon = R.drawable.ic_map_station,
            )
        }

        // A present stationColor is converted with toInt() into a raw color; otherwise the item
        // has no color.
        RecentSearch.Type.METRO_STATION -> {
            MapObjectItem(
                id = id.value,
                title = ResourceString.Raw(name),
                description = addressDescription?.let { ResourceString.Raw(it) }
                    ?: ResourceString.Res(R.string.map_metro_station),
                icon = R.drawable.ic_map_metro,
                iconColor = stationColor?.let { ResourceColor.Raw(it.toInt()) },
            )
        }

        RecentSearch.Type.METRO_STATION_ENTRANCE -> {
            MapObjectItem(
                id = id.value,
                title = ResourceString.Raw(name),
                description = addressDescription?.let { ResourceString.Raw(it) }
                    ?: ResourceString.Res(R.string.map_metro_station_entrance),
                icon = R.drawable.ic_map_metro,
                iconColor = stationColor?.let { ResourceColor.Raw(it.toInt()) },
            )
        }

        // When isShowTypeName holds for transportType, the name is the raw name plus the transport
        // type's string resource; otherwise it is just the name. The description is fromName, " -
        // ", toName, so "Park" and "Center" give "Park - Center". Icon and color both use COMMON
        // when transportType is null, so these routes are never colorless, unlike favorite routes.
        RecentSearch.Type.ROUTE -> {
            MapObjectItem(
                id = id.value,
                title = if (transportType.isShowTypeName()) {
                    ResourceString.Multiple(
                        listOf(
                            ResourceString.Raw(name),
                            ResourceString.Res(transportType!!.toResId())
                        )
                    )
                } else {
                    ResourceString.Raw(name)
                },
                description = ResourceString.Raw(
                    "$fromName - $toName"
                ),
                icon = (transportType ?: TransportType.COMMON).getIcon(),
                iconColor = ResourceColor.Res((transportType ?: TransportType.COMMON).getColorRes()),
            )
        }

        // Unknown entries fall back to the place icon and the place description.
        RecentSearch.Type.UNKNOWN -> {
            MapObjectItem(
                id = id.value,
                title = ResourceString.Raw(name),
                description = addressDescription?.let { ResourceString.Raw(it) }
                    ?: ResourceString.Res(R.string.map_place),
                icon = R.drawable.ic_map_place,
            )
        }
    }
}
