/*
 * Models a server error body in one of two shapes under a sealed type, so a `when` over it must
 * handle both.
 */
package ru.renremex.gorodpay.data.dto

sealed interface ErrorResponse {

    data class PrimaryModel(
        val code: Int? = null,
        val message: String? = null,
        val type: String? = null,
        val data: Map<String, String>? = null,
        val validationItems: List<ValidationResponse>? = null,
    ) : ErrorResponse

    /**
     * Here the code and message are nested under an `error` object, and the code is text rather
     * than a number.
     */
    data class SecondaryModel(
        val error : ServerError
    ) : ErrorResponse {
        data class ServerError(
            val code : String?,
            val message : String?
        )
    }
}
