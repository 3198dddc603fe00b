/*
 * Builds a FromToModel from a StationInfo. Each present station becomes a Raw name, and each
 * missing side keeps its default placeholder.
 */
@file:JvmName("FromToModelKt")

package ru.renremex.gorodpay.trainticket.presentation.model

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo

fun getFromToModel(stationInfo: StationInfo): FromToModel = when {
    // With both stations present, isDifferentAndFilled depends only on whether the two names
    // differ.
    stationInfo.fromStation != null && stationInfo.toStation != null -> FromToModel(
        from = ResourceString.Raw(stationInfo.fromStation.name),
        to = ResourceString.Raw(stationInfo.toStation.name),
    )
    // Only the origin is known here, so isToDefault stays true.
    stationInfo.fromStation != null -> FromToModel(
        from = ResourceString.Raw(stationInfo.fromStation.name),
    )
    // Only the destination is known here, so isFromDefault stays true.
    stationInfo.toStation != null -> FromToModel(
        to = ResourceString.Raw(stationInfo.toStation.name),
    )
    else -> FromToModel()
}
