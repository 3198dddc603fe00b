/*
 * Builds the popup and bottom-sheet models that the choose-card-type flow shows after adding a
 * card. Each model carries a distinct request code from ChooseCardTypeExecutors, and a new model
 * instance is made on every call.
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

/**
 * The success popup sets no isCancelable, unlike the two error popups, so it keeps that field's
 * default in LceStatePopupScreenModel. It is also the only popup here with both a title and a
 * subtitle and the ready button.
 */
internal fun getSuccessAddedLocalCard() = LceStatePopupScreenModel(
    buttonText = ResourceString.Res(R.string.common_ready_button),
    title = ResourceString.Res(R.string.local_card_add_success_title),
    text = ResourceString.Res(R.string.local_card_add_success_subtitle),
    image = R.drawable.ic_success_state_gpb,
    requestCode = ADD_LOCAL_CARD_SUCCESS_RESULT_REQUEST_CODE,
)

/**
 * The local-card error popup shows a title only, with no subtitle.
 */
internal fun getErrorAddedLocalCard() = LceStatePopupScreenModel(
    buttonText = ResourceString.Res(R.string.common_ready_button),
    title = ResourceString.Res(R.string.local_card_add_error_title),
    image = R.drawable.ic_error_state_gpb,
    requestCode = ADD_LOCAL_CARD_ERROR_RESULT_REQUEST_CODE,
)

/**
 * The transport-card error reuses NO_AVAILABLE_PAYMENT_METHOD_REQUEST_CODE instead of a code of
 * its own, and its button uses the understand text.
 */
internal fun getErrorAddedTransportCard() = LceStatePopupScreenModel(
    buttonText = ResourceString.Res(R.string.common_understand_button),
    title = ResourceString.Res(R.string.transport_card_error_added_title),
    text = ResourceString.Res(R.string.transport_card_error_added_text),
    image = R.drawable.ic_error_state_gpb,
    requestCode = NO_AVAILABLE_PAYMENT_METHOD_REQUEST_CODE,
)

/**
 * This confirmation sheet sets only the positive button text, with request code 3.
 */
internal fun getAddBankCardBottomSheetModel() = GpbConfirmBottomSheetModel(
    requestCode = ADD_BANK_CARD_RESULT_REQUEST_CODE,
    title = ResourceString.Res(R.string.bank_card_add_dialog_title),
    subtitle = ResourceString.Res(R.string.bank_card_add_dialog_subtitle),
    positiveButtonText = ResourceString.Res(R.string.common_confirm_button),
)
