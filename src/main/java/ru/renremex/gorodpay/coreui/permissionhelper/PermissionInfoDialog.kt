/*
 * Builds the Material dialog that offers the user to grant a permission, with texts from the
 * PermissionInfoDialogModel in the fragment arguments. It passes the user's answer to onResult,
 * true for the positive button and false for the negative one, and each button then dismisses the
 * dialog. Closing it with the back key or a tap outside passes false, as the negative one does.
 */
package ru.renremex.gorodpay.coreui.permissionhelper

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs

class PermissionInfoDialog : DialogFragment() {

    var onResult: ((result: Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val args = getArgs<PermissionInfoDialogModel>()
        // Unlike GoToSettingsDialog, this dialog always sets the message, even when it resolves to
        // an empty string.
        return MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(args.title.getString(resources))
            .setMessage(args.message.getString(resources))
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
