/*
 * Maps a taxi route and map objects (metro station, place, station) to the TaxiItem shown in
 * lists. All four builders use the same title and button strings. They differ only in where the
 * price comes from and in when the subtitle or the whole item is dropped.
 */
@file:JvmName("TaxiItemKt")

package ru.renremex.gorodpay.features.map.presentation.view.items

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.TaxiRoute

fun TaxiRoute.toTaxiItem(): TaxiItem {
    return TaxiItem(
        title = ResourceString.Res(R.string.yandex_taxi_title),
        subtitle = when (info.price.isZero) {
            (true) -> null
            (false) -> ResourceString.Mask(
                R.string.yandex_taxi_subtitle,
                info.price.spacedCurrencyValueString
            )
        },
        button = ResourceString.Res(R.string.yandex_taxi_button)
    )
}

fun MetroStation.toTaxiItem(): TaxiItem? {
    // Missing taxi info or a missing price means no taxi row at all. Unlike the route builder, a
    // zero price here still yields a subtitle.
    val price = taxiInfo?.price ?: return null
    return TaxiItem(
        title = ResourceString.Res(R.string.yandex_taxi_title),
        subtitle = ResourceString.Mask(
            R.string.yandex_taxi_subtitle,
            price.spacedCurrencyValueString
        ),
        button = ResourceString.Res(R.string.yandex_taxi_button)
    )
}

fun Place.toTaxiItem(): TaxiItem? {
    val price = taxiInfo?.price ?: return null
    return TaxiItem(
        title = ResourceString.Res(R.string.yandex_taxi_title),
        subtitle = ResourceString.Mask(
            R.string.yandex_taxi_subtitle,
            price.spacedCurrencyValueString
        ),
        button = ResourceString.Res(R.string.yandex_taxi_button)
    )
}

fun Station.toTaxiItem(): TaxiItem? {
    val price = taxiInfo?.price ?: return null
    return TaxiItem(
        title = ResourceString.Res(R.string.yandex_taxi_title),
        subtitle = ResourceString.Mask(
            R.string.yandex_taxi_subtitle,
            price.spacedCurrencyValueString
        ),
        button = ResourceString.Res(R.string.yandex_taxi_button)
    )
}
