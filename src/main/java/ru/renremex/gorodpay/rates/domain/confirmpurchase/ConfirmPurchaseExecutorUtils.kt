/*
 * Builds the non-cancelable warning bottom sheet shown around a ticket purchase, reusing the
 * request code declared beside the executor's other constants.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.rates.R

/**
 * Returns a new model on each call; PURCHASE_WARNING_REQUEST_CODE (1) differs from
 * SBP_PAYMENT_REQUEST_CODE (2), so results can be matched to this sheet.
 */
internal fun getPurchaseWarningModel(): GpbConfirmBottomSheetModel {
    // Texts are passed as resource ids, not resolved strings; the main button reads continue and
    // the action button cancel.
    return GpbConfirmBottomSheetModel(
        requestCode = PURCHASE_WARNING_REQUEST_CODE,
        title = ResourceString.Res(R.string.ticket_details_purchase_warning_dialog_title),
        subtitle = ResourceString.Res(R.string.ticket_details_purchase_warning_dialog_text),
        positiveButtonText = ResourceString.Res(R.string.common_continue_button),
        negativeButtonText = ResourceString.Res(R.string.common_cancel_button),
        closeIconVisible = false
    )
}
