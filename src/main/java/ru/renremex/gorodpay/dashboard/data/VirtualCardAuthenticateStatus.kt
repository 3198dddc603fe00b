/*
 * Status values of the authentication reply, which Moshi matches against the capitalised JSON
 * strings.
 */
package ru.renremex.gorodpay.dashboard.data

import com.squareup.moshi.Json

enum class VirtualCardAuthenticateStatus {
    @Json(name = "Success")
    SUCCESS,

    @Json(name = "Message")
    MESSAGE,

    @Json(name = "Error")
    ERROR,
}
