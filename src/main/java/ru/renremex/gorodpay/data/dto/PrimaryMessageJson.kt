/*
 * Flat message body where every field is optional and defaults to null.
 */
package ru.renremex.gorodpay.data.dto

data class PrimaryMessageJson(
    val message: String? = null,
    val code: Int? = null,
    val error: String? = null,
    val cardInfo: String? = null
)
