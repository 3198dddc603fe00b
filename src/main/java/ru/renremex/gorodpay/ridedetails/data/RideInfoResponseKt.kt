/*
 * Converts a decoded ride-details response into the domain RideInfo; the JvmName fixes the name of
 * the generated class that Java callers see.
 */
@file:JvmName("RideInfoResponseKt")

package ru.renremex.gorodpay.ridedetails.data

import ru.renremex.gorodpay.cards.data.common.dto.toFlowType
import ru.renremex.gorodpay.core.data.api.dashboard.toFlowType
import ru.renremex.gorodpay.core.data.api.transport.toFlowType
import ru.renremex.gorodpay.ridedetails.domain.details.dto.RideInfo

/**
 * Only displayRouteName and routeName are turned from null into an empty string, so a null
 * routeName gives a transportRouteName of ""; the other strings stay nullable. cardType is mapped
 * only when present, and dbsProgram, payDate and aggregationId become receiptType, receiptTime and
 * idTrip.
 */
internal fun RideInfoResponse.toFlowModel() = RideInfo(
    transportType = transportType.toFlowType(),
    transportTypeName = transportTypeName,
    transportTypeAndRouteNumber = displayRouteName.orEmpty(),
    cost = cost,
    paymentStatus = paymentStatus.toFlowType(),
    routeName = routeName.orEmpty(),
    maskedCard = maskedCard,
    cardType = cardType?.toFlowType(),
    payDate = payDate,
    tripDate = tripDate,
    carrierNameWithMunicipality = carrierNameWithMunicipality,
    ticketSerial = ticketSerial,
    ticketNumber = ticketNumber,
    ticketId = ticketId,
    entranceStation = entranceStation,
    exitStation = exitStation,
    ticketTypeName = ticketTypeName,
    hasBill = hasBill,
    dbsProgram = dbsProgram,
    aggregationId = aggregationId
)
