/*
 * Moshi-parsed entry of the user's cards list. The id and cardType are required, while the
 * payment-type string, masked PAN, holder name and bank id may be null.
 */
package ru.renremex.gorodpay.paymentcards.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renremex.gorodpay.cards.data.common.dto.CardType

@JsonClass(generateAdapter = true)
internal class PaymentMethodsResponse(
    @Json(name = "id") val id: String,
    @Json(name = "cardPaymentType") val paymentType: String?,
    @Json(name = "cardType") val cardType: CardType,
    @Json(name = "maskedPan") val maskedPan: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "bankId") val bankId: String?,
)
