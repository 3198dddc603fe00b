/*
 * Builds a two-button confirmation dialog from the DialogMessage.Confirm stored in the fragment
 * arguments. Title and button texts come from the model or fall back to default resources, and the
 * theme follows the model's flag. Each way of closing reports a MessageResult through the optional
 * callback.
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

class MessageConfirmDialog : MessageDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // The arguments must hold a DialogMessage.Confirm, or this cast throws.
        val model = getArgs() as DialogMessage.Confirm
        // A null title, or one that resolves to null, falls back to the app name.
        val title = getResourceString(model.title, R.string.app_name)
        val message = model.message.getString(resources)
        val yesText = getResourceString(model.positiveButton, R.string.common_yes_button)
        val noText = getResourceString(model.negativeButton, R.string.common_no_button)
        val style = if (model.isGpbAlertTheme) R.style.GpbAlertDialogTheme else R.style.AlertDialogTheme

        return MaterialAlertDialogBuilder(requireContext(), style)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(yesText) { _, _ ->
                model.onResult?.invoke(MessageResult.OK)
                // The result goes out first, then the dialog closes.
                dismiss()
            }
            .setNegativeButton(noText) { _, _ ->
                model.onResult?.invoke(MessageResult.CANCEL)
                dismiss()
            }
            .setOnCancelListener {
                // Back press or a tap outside the dialog counts as CANCEL, the same as the
                // negative button.
                model.onResult?.invoke(MessageResult.CANCEL)
            }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The fragment sets its own cancel listener on the dialog, so CANCEL is reported here.
        (getArgs() as DialogMessage.Confirm).onResult?.invoke(MessageResult.CANCEL)
    }

}
