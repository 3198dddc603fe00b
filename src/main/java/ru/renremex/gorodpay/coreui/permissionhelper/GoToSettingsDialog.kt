/*
 * Shows a Material alert dialog whose texts come from the GoToSettingsDialogModel in the fragment
 * arguments, and reports the user's choice through onResult. The caller sets onResult before
 * showing the dialog. The positive button reports true and the negative button reports false, and
 * either button then dismisses the dialog. Closing it with the back key or a tap outside reports
 * false, as the negative button does.
 */
package ru.renremex.gorodpay.coreui.permissionhelper

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs

class GoToSettingsDialog : DialogFragment() {

    /**
     * Null by default, and then the buttons only dismiss the dialog.
     */
    var onResult: ((result: Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val args = getArgs<GoToSettingsDialogModel>()
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(args.title.getString(resources))
        // An empty message is left out of the dialog
        args.message.getString(resources).takeIf { it.isNotEmpty() }?.let { message ->
            builder.setMessage(message)
        }

        return builder
            .setPositiveButton(args.positiveButtonText.getString(resources)) { dialog, id ->
                onResult?.invoke(true)
                dismiss()
            }
            .setNegativeButton(args.negativeButtonText.getString(resources)) { dialog, id ->
                onResult?.invoke(false)
                dismiss()
            }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onResult?.invoke(false)
    }
}
