/*
 * Contract for showing a dialog message on a given activity.
 */
package ru.renremex.gorodpay.coreui.message

import androidx.appcompat.app.AppCompatActivity
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage

interface MessageView {
    fun showErrorDialog(activity: AppCompatActivity, model: DialogMessage)
}
