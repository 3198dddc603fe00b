/*
 * Key under which the store's state is saved and restored.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain

internal const val STORE_STATE = "sbp_bottom_sheet_store_state"
