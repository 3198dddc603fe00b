/*
 * The two outcomes a DialogMessage onResult callback receives: OK or CANCEL.
 */
package ru.renremex.gorodpay.core.domain.dialogmessage

enum class MessageResult {
    OK,
    CANCEL
}
