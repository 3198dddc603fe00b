/*
 * Carries the ride details header data: icon resource, cost, optional payment status, aggregation
 * id and program string.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details.models

import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.coreui.view.label.PaymentStatus

data class BasicRideInfoHeaderModel(
    val transportIcon: Int = 0,
    val cost: Amount,
    val paymentStatus: PaymentStatus?,
    val aggregationId: Long?,
    val dbsProgram: String? = null
)
