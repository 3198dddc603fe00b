/*
 * Converts API transport types to domain TransportFlowType one to one, singly or per list keeping
 * order and size. The exhaustive when fails to compile if a new TransportType constant lacks a
 * branch.
 */
@file:JvmName("TransportTypeKt")

package ru.renremex.gorodpay.core.data.api.transport

import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType

fun List<TransportType>.toFlowType(): List<TransportFlowType> = map { it.toFlowType() }

fun TransportType.toFlowType(): TransportFlowType = when (this) {
    TransportType.COMMON -> TransportFlowType.COMMON
    TransportType.BUS -> TransportFlowType.BUS
    TransportType.TRAM -> TransportFlowType.TRAM
    TransportType.TROLLEYBUS -> TransportFlowType.TROLLEYBUS
    TransportType.METRO -> TransportFlowType.METRO
    TransportType.WATER_TRANSPORT -> TransportFlowType.WATER_TRANSPORT
    TransportType.UNKNOWN -> TransportFlowType.UNKNOWN
}
