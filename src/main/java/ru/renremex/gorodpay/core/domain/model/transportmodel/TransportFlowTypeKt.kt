/*
 * Converts a domain transport type into the data layer's TransportType by matching each constant
 * to the one of the same name. The JvmName annotation fixes the generated Java class name as
 * TransportFlowTypeKt.
 */
@file:JvmName("TransportFlowTypeKt")

package ru.renremex.gorodpay.core.domain.model.transportmodel

import ru.renremex.gorodpay.core.data.api.transport.TransportType

fun TransportFlowType.toDataType(): TransportType {
    // The when has no else branch, so adding a TransportFlowType constant stops compilation until
    // it is mapped here.
    return when(this) {
        TransportFlowType.COMMON -> TransportType.COMMON
        TransportFlowType.BUS -> TransportType.BUS
        TransportFlowType.TRAM -> TransportType.TRAM
        TransportFlowType.TROLLEYBUS -> TransportType.TROLLEYBUS
        TransportFlowType.METRO -> TransportType.METRO
        TransportFlowType.WATER_TRANSPORT -> TransportType.WATER_TRANSPORT
        TransportFlowType.UNKNOWN -> TransportType.UNKNOWN
    }
}
