/*
 * JSON body for the password-change call, serialized by a Moshi-generated adapter.
 */
package ru.renremex.gorodpay.authorization.data.changepasword.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
   val password: String
)
