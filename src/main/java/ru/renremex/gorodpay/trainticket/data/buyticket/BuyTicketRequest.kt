/*
 * One ticket line of BuyRequest. As fromDomain fills it, index is the list position, and
 * directionType is Forward only at index 0.
 */
package ru.renremex.gorodpay.trainticket.data.buyticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BuyTicketRequest(
    val originId: String,
    val destinationId: String,
    val departureDateTime: String,
    val trainNumber: String,
    val wagonType: String,
    val transportSubType: String,
    val index: Int,
    val directionType: String,
    val provider: String
)
