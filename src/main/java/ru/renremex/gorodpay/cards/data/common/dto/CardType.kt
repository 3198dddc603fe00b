/*
 * Payment systems a card can belong to, decoded from JSON strings given by the @Json names. With
 * the default Moshi enum adapter, a string not listed here fails decoding.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import com.squareup.moshi.Json

enum class CardType {

    @Json(name = "Uncertain")
    UNCERTAIN,

    @Json(name = "Mir")
    MIR,

    @Json(name = "Visa")
    VISA,

    @Json(name = "MasterCard")
    MASTERCARD,

    @Json(name = "AmericanExpress")
    AMERICAN_EXPRESS,

    @Json(name = "Discover")
    DISCOVER,

    @Json(name = "JCB")
    JCB,

    @Json(name = "DinersClub")
    DINERS_CLUB,

    @Json(name = "Maestro")
    MAESTRO,

    @Json(name = "ChinaUnionPay")
    CHINA_UNION_PAY
}
