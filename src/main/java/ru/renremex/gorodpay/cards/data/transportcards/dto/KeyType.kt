/*
 * The two sector key types, read from the JSON strings "A" and "B".
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import com.squareup.moshi.Json

enum class KeyType {

    @Json(name = "A")
    A,

    @Json(name = "B")
    B;

}
