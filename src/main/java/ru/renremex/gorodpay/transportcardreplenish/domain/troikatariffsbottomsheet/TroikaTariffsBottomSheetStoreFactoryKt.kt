/*
 * Declares a file-private string constant, visible only within this file.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet

private const val STORE_STATE = "fragment_troika_tariffs_bottom_sheet_store_state"
