/*
 * Bottom padding values, before dp2px, for the default and read-only states.
 */
package ru.renremex.gorodpay.coreui.view.input

internal const val TEXT_INPUT_PADDING_BOTTOM = 16
internal const val TEXT_INPUT_PADDING_BOTTOM_READ_ONLY = 16
