/*
 * Maps a domain Station into a StationInfoItem, using the StationType that the caller supplies.
 */
@file:JvmName("StationInfoItemKt")

package ru.renremex.gorodpay.trainticket.presentation.route.items

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.trainticket.domain.dto.Station

fun Station.toStationInfoItem(itemType: StationType): StationInfoItem {
    return StationInfoItem(
        name = ResourceString.Raw(name),
        itemType = itemType,
        arrivalTime = arrivalTime?.let { ResourceString.Raw(arrivalTime.toString()) },
        description = description?.let { ResourceString.Raw(description) }
    )
}
