/*
 * Builds a one-button information dialog from the DialogMessage.Info stored in the fragment
 * arguments. The title and button text come from the model or fall back to default resources, and
 * the theme follows the model's flag. The button reports OK and cancelling reports CANCEL through
 * the optional callback.
 */
package ru.renremex.gorodpay.coreui.message

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs

class MessageInfoDialog : MessageDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // The arguments must hold a DialogMessage.Info, or this cast throws.
        val model = getArgs() as DialogMessage.Info
        val title = getResourceString(model.title, R.string.app_name)
        val message = model.message.getString(resources)
        val closeText = getResourceString(model.button, R.string.common_ok_uppercase_button)
        val style = if (model.isGpbAlertTheme) R.style.GpbAlertDialogTheme else R.style.AlertDialogTheme

        return MaterialAlertDialogBuilder(requireContext(), style)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(closeText) { _, _ ->
                model.onResult?.invoke(MessageResult.OK)
                // OK is reported before the dialog is dismissed.
                dismiss()
            }
            .setOnCancelListener{
                // Back press or a tap outside the dialog reports CANCEL.
                model.onResult?.invoke(MessageResult.CANCEL)
            }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The fragment owns the dialog's cancel listener, so CANCEL is reported here.
        (getArgs() as DialogMessage.Info).onResult?.invoke(MessageResult.CANCEL)
    }

}
