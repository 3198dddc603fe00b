/*
 * Builds the help bottom sheet about the card solvency check, with a title, text and one confirm
 * button, all from string resources. BANK_CARD_DETAILS_HELP_REQUEST_CODE lets the screen recognise
 * the result.
 */
@file:JvmName("BankCardDetailsExecutorUtilsKt")

package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

fun getSolvencyCheckInfo() = GpbConfirmBottomSheetModel(
    requestCode = BANK_CARD_DETAILS_HELP_REQUEST_CODE,
    title = ResourceString.Res(R.string.bank_card_solvency_check_help_dialog_title),
    subtitle = ResourceString.Res(R.string.bank_card_solvency_check_help_dialog_text),
    positiveButtonText = ResourceString.Res(R.string.common_understand_button)
)
