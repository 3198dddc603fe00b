/*
 * Builds the dialogs used by the edit-email flow: a delete-email confirmation and an
 * email-confirmation bottom sheet.
 */
package ru.renremex.gorodpay.features.profile.domain.email

import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.profile.R

/**
 * Confirm dialog built from fixed string resources with reversed buttons; the caller's onResult
 * receives the user's MessageResult.
 */
internal fun getDeleteEmailDialog(onResult: (MessageResult) -> Unit): DialogMessage.Confirm {
    return DialogMessage.Confirm(
        message = ResourceString.Res(R.string.edit_email_delete_dialog_description),
        title = ResourceString.Res(R.string.edit_email_delete_dialog_title),
        positiveButton = ResourceString.Res(R.string.common_delete_button),
        negativeButton = ResourceString.Res(R.string.common_cancel_button),
        onResult = onResult
    )
}

/**
 * The bottom sheet is tagged with CONFIRM_EMAIL_REQUEST_CODE so its result can be matched to this
 * dialog.
 */
internal fun getConfirmEmailDialog(email: String) =
    GpbConfirmBottomSheetModel(
        CONFIRM_EMAIL_REQUEST_CODE,
        title = ResourceString.Res(R.string.confirm_email_dialog_title),
        subtitle = ResourceString.Mask(
            resId = R.string.confirm_email_dialog_description,
            arg = email
        ),
        positiveButtonText = ResourceString.Res(R.string.common_understand_button)
    )
