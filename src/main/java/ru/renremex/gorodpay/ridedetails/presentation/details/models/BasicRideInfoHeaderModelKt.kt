/*
 * Maps a domain RideInfo into the header model, converting transport type and payment status to
 * presentation forms and keeping cost unchanged.
 */
@file:JvmName("BasicRideInfoHeaderModelKt")

package ru.renremex.gorodpay.ridedetails.presentation.details.models

import ru.renremex.gorodpay.coreui.utils.paymentstatusutils.toPresentationPaymentStatus
import ru.renremex.gorodpay.coreui.utils.transportutils.toBigTransportIcon
import ru.renremex.gorodpay.ridedetails.domain.details.dto.RideInfo

/**
 * aggregationId and dbsProgram come from the caller, not from RideInfo, and are copied into the
 * model as given.
 */
fun RideInfo.toBasicRideInfoHeaderModel(aggregationId: Long?, dbsProgram: String? = null): BasicRideInfoHeaderModel {
    return BasicRideInfoHeaderModel(
        transportIcon = transportType?.toBigTransportIcon() ?: 0,
        cost = cost,
        paymentStatus = paymentStatus?.toPresentationPaymentStatus(),
        aggregationId = aggregationId,
        dbsProgram = dbsProgram
    )
}
