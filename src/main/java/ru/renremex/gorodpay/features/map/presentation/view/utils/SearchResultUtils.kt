/*
 * Builds the display title for a search result, whether it wraps a live map object or a saved
 * recent search. Every kind shows its plain name, except routes, which also carry the lowercase
 * transport type name when isShowTypeName allows it for that transport type.
 */
package ru.renremex.gorodpay.features.map.presentation.view.utils

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.domain.dto.RecentSearch
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.isShowTypeName
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station

/**
 * Dispatches on the two result kinds, and both branches delegate to the private title builders
 * below.
 */
internal fun SearchResult.getTitle(): ResourceString =
    when (this) {
        is SearchResult.MapObject -> mapObject.getTitle()
        is SearchResult.RecentSearch -> recentSearch.getTitle()
    }

private fun MapObject.getTitle(): ResourceString =
    when (this) {
        is Place -> {
            ResourceString.Raw(getPlaceName())
        }
        is Station -> {
            ResourceString.Raw(name)
        }
        is MetroStation -> {
            ResourceString.Raw(name)
        }
        is Route -> {
            if (transportType.isShowTypeName()) {
                // Multiple carries the raw route name and the transport type's lowercase string
                // resource as two separate parts.
                ResourceString.Multiple(
                    listOf(
                        ResourceString.Raw(name),
                        ResourceString.Res(transportType.toResId())
                    )
                )
            } else {
                ResourceString.Raw(name)
            }
        }
    }

private fun RecentSearch.getTitle(): ResourceString =
    when (type) {
        RecentSearch.Type.PLACE -> ResourceString.Raw(name)
        RecentSearch.Type.STATION -> ResourceString.Raw(name)
        RecentSearch.Type.METRO_STATION -> ResourceString.Raw(name)
        RecentSearch.Type.METRO_STATION_ENTRANCE -> ResourceString.Raw(name)
        RecentSearch.Type.ROUTE -> {
            // transportType is nullable on a recent search, and the !! requires it to be non-null
            // whenever isShowTypeName returns true.
            if (transportType.isShowTypeName()) {
                ResourceString.Multiple(
                    listOf(
                        ResourceString.Raw(name),
                        ResourceString.Res(transportType!!.toResId())
                    )
                )
            } else {
                ResourceString.Raw(name)
            }
        }
        // Unknown entries fall back to the stored name, so every type still yields a title.
        RecentSearch.Type.UNKNOWN -> ResourceString.Raw(name)
    }
