/*
 * Card statuses as sent by the server; Moshi matches each JSON string to a constant by its @Json
 * name.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import com.squareup.moshi.Json

enum class CardStatus {

    @Json(name = "Active")
    ACTIVE,

    @Json(name = "Append")
    IN_PROCESS,

    @Json(name = "StopList")
    STOP_LIST,

    @Json(name = "Deleted")
    DELETED
}
