/*
 * Picks the dialog class that matches the message subtype, stores the model in its arguments, and
 * shows it on the activity.
 */
package ru.renremex.gorodpay.coreui.message

import androidx.appcompat.app.AppCompatActivity
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs

class MessageViewImpl : MessageView {

    override fun showErrorDialog(activity: AppCompatActivity, model: DialogMessage) {
        // Any DialogMessage subtype other than Info or Confirm shows nothing.
        if (model is DialogMessage.Info) {
            showBehaviorErrorInfoDialog(activity, model)
        } else if (model is DialogMessage.Confirm) {
            showBehaviorErrorConfirmDialog(activity, model)
        }
    }

    private fun showBehaviorErrorInfoDialog(activity: AppCompatActivity, model: DialogMessage.Info) {
        val dialog = MessageInfoDialog()
        dialog.setArgs(model)
        // No tag is used, so a new message stacks another dialog on top of any that are already
        // shown.
        dialog.show(activity.supportFragmentManager, null)
    }

    private fun showBehaviorErrorConfirmDialog(activity: AppCompatActivity, model: DialogMessage.Confirm) {
        val dialog = MessageConfirmDialog()
        dialog.setArgs(model)
        dialog.show(activity.supportFragmentManager, null)
    }

}
