/*
 * Describes one rejected field: the property name and error code are required, and the message is
 * optional.
 */
package ru.renremex.gorodpay.data.dto

data class ValidationResponse(
    val propertyName: String,
    val errorCode: String,
    val errorMessage: String? = null
)
