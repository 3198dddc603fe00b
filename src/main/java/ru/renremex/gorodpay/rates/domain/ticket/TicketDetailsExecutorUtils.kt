/*
 * Builds the dialog models that the ticket details flow shows, mixing resource strings, raw text
 * and date-masked strings, and tags two of them with request codes so their results can be told
 * apart.
 */
package ru.renremex.gorodpay.rates.domain.ticket

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.rates.R

/**
 * Failed-purchase popup with no close button, so the help button is the only way out; its result
 * carries EMPTY_PAYMENT_OPTIONS_WARNING_REQUEST_CODE.
 */
internal fun getEmptyPaymentDialogModel() = LceStatePopupScreenModel(
    image = R.drawable.ic_error_state_gpb,
    title = ResourceString.Res(R.string.purchase_failed_title),
    text = ResourceString.Res(R.string.purchase_failed_subtitle),
    buttonText = ResourceString.Res(R.string.common_help_button),
    isCloseIconVisible = false,
    requestCode = EMPTY_PAYMENT_OPTIONS_WARNING_REQUEST_CODE
)

/**
 * Shows the name and description verbatim and passes no request code.
 */
internal fun getTicketInfoDialogModel(name: String, description: String) =
    GpbConfirmBottomSheetModel(
        title = ResourceString.Raw(name),
        subtitle = ResourceString.Raw(description),
        positiveButtonText = ResourceString.Res(R.string.common_understand_button),
        closeIconVisible = false
    )

/**
 * The same date fills both the title mask and the description mask.
 */
internal fun getTicketActivationInfoDialogModel(date: String) = GpbConfirmBottomSheetModel(
    requestCode = HELP_BS_REQUEST_CODE,
    title = ResourceString.Mask(R.string.ticket_details_help_dialog_title, date),
    subtitle = ResourceString.Mask(R.string.ticket_details_help_dialog_text, date),
    positiveButtonText = ResourceString.Res(R.string.common_understand_button),
    closeIconVisible = false
)
