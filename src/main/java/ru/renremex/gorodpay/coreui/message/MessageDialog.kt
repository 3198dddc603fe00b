/*
 * Shared base type for the info and confirm message dialogs.
 */
package ru.renremex.gorodpay.coreui.message

import androidx.fragment.app.DialogFragment

open class MessageDialog : DialogFragment() {
}
