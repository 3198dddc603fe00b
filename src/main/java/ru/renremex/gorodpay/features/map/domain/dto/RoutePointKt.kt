/*
 * Converts map objects, recent searches and favorites into RoutePoint values, each holding a
 * display name and a coordinate, and turns a RoutePoint into a 2GIS routing search point. Each
 * converter returns null when the source has no coordinate or is an unsupported MapObject kind, so
 * callers must handle a missing result. Names are ResourceString values: raw text, a string
 * resource, or a Multiple that puts the object's name before its transport type label.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import ru.dgis.sdk.routing.RouteSearchPoint
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisGeoPoint
import ru.renremex.gorodpay.features.map.presentation.view.utils.toResId

/**
 * When customName is given, it replaces the object's own name for all three supported kinds. Any
 * other MapObject subtype yields null.
 */
fun MapObject.toRoutePoint(
    customName: ResourceString? = null,
): RoutePoint? {
    return when (this) {
        is Place -> RoutePoint(
            name = customName ?: ResourceString.Raw(getPlaceName()),
            point = point
        )
        is Station -> RoutePoint(
            name = customName ?: ResourceString.Raw(name),
            point = point
        )
        is MetroStation -> RoutePoint(
            name = customName ?: ResourceString.Raw(name),
            point = point
        )
        else -> null
    }
}

fun RecentSearch.toRoutePoint(): RoutePoint? {
    // A recent search without a point produces null rather than a RoutePoint.
    return point?.let {
        RoutePoint(
            name = if (this.transportType.isShowTypeName()) {
                ResourceString.Multiple(
                    strings = listOf(
                        ResourceString.Raw(this.name),
                        ResourceString.Res(this.transportType!!.toResId())
                    )
                )
            } else {
                ResourceString.Raw(this.name)
            },
            point = it
        )
    }
}

fun FavoriteObject.toRoutePoint(): RoutePoint? {
    return point?.let {
        RoutePoint(
            name = when {
                // Home and work favorites come first and get fixed localized labels, whatever
                // their stored name or transport type.
                this.favoriteType == FavoriteType.HOME -> ResourceString.Res(R.string.favorite_place_home)
                this.favoriteType == FavoriteType.WORK -> ResourceString.Res(R.string.favorite_place_work)
                this.transportType.isShowTypeName() -> {
                    ResourceString.Multiple(
                        strings = listOf(
                            ResourceString.Raw(this.name),
                            ResourceString.Res(this.transportType!!.toResId())
                        )
                    )
                }
                else -> ResourceString.Raw(this.name)
            },
            point = it
        )
    }
}

/**
 * Only the coordinate is passed to the router, and the display name is dropped.
 */
fun RoutePoint.toSearchPoint(): RouteSearchPoint {
    return RouteSearchPoint(point.toDGisGeoPoint())
}
