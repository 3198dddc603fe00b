/*
 * The three values a support dialog result can take, one per contact channel.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

enum class SupportDialogResult {
    EMAIL,
    WHATSAPP,
    TELEGRAM,
}
