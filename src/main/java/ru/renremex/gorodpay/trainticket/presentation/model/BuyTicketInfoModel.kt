/*
 * Holds the display-ready fields of one ticket purchase summary. Most fields are ResourceString,
 * so text is resolved later; textToHighlight is a plain String.
 */
package ru.renremex.gorodpay.trainticket.presentation.model

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class BuyTicketInfoModel(
    val routeName: ResourceString,
    val dateInterval: ResourceString,
    val departureTime: ResourceString,
    val arrivalTime: ResourceString,
    val onWayTime: ResourceString?,
    val trainName: ResourceString,
    val textToHighlight: String?,
    val ticketType: ResourceString,
    val price: ResourceString,
    val isToBackConfirm: Boolean
)
