/*
 * Converts a saved favorite into a MapObjectItem for map lists. The favorite's object type picks
 * the icon, the fallback description text and an optional color. Every branch lets a user-set
 * customName replace the stored name and passes the caller's action-button flag through unchanged.
 * Routes differ from the other types: their description is built from the two end stations, and
 * their icon and color come from the transport type.
 */
package ru.renremex.gorodpay.features.map.presentation.view.utils

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceColor
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectType
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.dto.isShowTypeName
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItem

/**
 * isActionButtonVisible defaults to true, so callers that want the row without its action button
 * must pass false explicitly.
 */
internal fun FavoriteObject.toMapObjectItem(
    isActionButtonVisible: Boolean = true
): MapObjectItem {
    // This when is an expression over the enum with no else branch, so it must cover every
    // FavoriteObjectType. Adding a constant stops compilation until a branch is written for it.
    return when (objectType) {
        FavoriteObjectType.PLACE -> {
            // A null addressDescription falls back to the generic place label. Any non-null text,
            // even an empty string, is shown verbatim.
            MapObjectItem(
                id = id.value,
                title = customName?.run { ResourceString.Raw(this) } ?: ResourceString.Raw(name),
                description = addressDescription?.run { ResourceString.Raw(this) } ?: ResourceString.Res(R.string.map_place),
                icon = R.drawable.ic_map_place,
                isActionButtonVisible = isActionButtonVisible,
            )
        }

        FavoriteObjectType.STATION -> {
            MapObjectItem(
                id = id.value,
                title = customName?.run { ResourceString.Raw(this) } ?: ResourceString.Raw(name),
                description = addressDescription?.run { ResourceString.Raw(this) } ?: ResourceString.Res(R.string.map_station),
                icon = R.drawable.ic_map_station,
                isActionButtonVisible = isActionButtonVisible,
            )
        }

        // Metro stations carry a line color: a present stationColor is narrowed with toInt() and
        // passed as a raw color, and an absent one leaves color null.
        FavoriteObjectType.METRO_STATION -> {
            MapObjectItem(
                id = id.value,
                title = customName?.run { ResourceString.Raw(this) } ?: ResourceString.Raw(name),
                description = addressDescription?.run { ResourceString.Raw(this) } ?: ResourceString.Res(R.string.map_metro_station),
                icon = R.drawable.ic_map_metro,
                iconColor = stationColor?.run { ResourceColor.Raw(this.toInt()) },
                isActionButtonVisible = isActionButtonVisible,
            )
        }

        // Entrances share the metro icon and the color rule and differ only in the fallback
        // description.
        FavoriteObjectType.METRO_STATION_ENTRANCE -> {
            MapObjectItem(
                id = id.value,
                title = customName?.run { ResourceString.Raw(this) } ?: ResourceString.Raw(name),
                description = addressDescription?.run { ResourceString.Raw(this) } ?: ResourceString.Res(R.string.map_metro_station_entrance),
                icon = R.drawable.ic_map_metro,
                iconColor = stationColor?.run { ResourceColor.Raw(this.toInt()) },
                isActionButtonVisible = isActionButtonVisible,
            )
        }

        // A custom name still wins for routes. Otherwise the name depends on isShowTypeName for
        // transportType. The stored addressDescription is ignored here; the description reads
        // fromStation, " - ", toStation, so "Park" and "Center" give "Park - Center". A null
        // transportType still gets the COMMON icon, but color stays null.
        FavoriteObjectType.ROUTE -> {
            MapObjectItem(
                id = id.value,
                title = customName?.run { ResourceString.Raw(this) } ?:
                if (transportType.isShowTypeName()) {
                    // Multiple holds the raw name first, followed by the transport type's string
                    // resource.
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
                    "$fromStation - $toStation"
                ),
                icon = (transportType ?: TransportType.COMMON).getIcon(),
                iconColor = transportType?.run { ResourceColor.Res(getColorRes()) },
                isActionButtonVisible = isActionButtonVisible,
            )
        }

        // Unknown types render exactly like places, with the place icon and the place fallback
        // description.
        FavoriteObjectType.UNKNOWN -> {
            MapObjectItem(
                id = id.value,
                title = customName?.run { ResourceString.Raw(this) } ?: ResourceString.Raw(name),
                description = addressDescription?.run { ResourceString.Raw(this) } ?: ResourceString.Res(R.string.map_place),
                icon = R.drawable.ic_map_place,
                isActionButtonVisible = isActionButtonVisible,
            )
        }
    }
}
