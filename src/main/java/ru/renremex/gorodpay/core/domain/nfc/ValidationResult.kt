/*
 * Outcomes a validator reports: unsupported tag, rejected id, or success.
 */
package ru.renremex.gorodpay.core.domain.nfc

enum class ValidationResult {
    UNSUPPORTED_TAG,
    INVALID_ID,
    SUCCESS,
}
