/*
 * Reply to virtual-card authentication, parsed by Moshi, in which every field is nullable, so
 * absent keys become null.
 */
package ru.renremex.gorodpay.dashboard.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualCardAuthenticateResponse(
    val status: VirtualCardAuthenticateStatus?,
    val viewUrl: String?,
    val info: String?,
)
