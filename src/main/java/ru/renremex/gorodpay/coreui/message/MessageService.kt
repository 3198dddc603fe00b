/*
 * Contract for queuing dialog messages and exposing them as a flow for display.
 */
package ru.renremex.gorodpay.coreui.message

import kotlinx.coroutines.flow.Flow
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage

interface MessageService {
    val messageFlow: Flow<DialogMessage>

    fun showDialog(message: DialogMessage)
}
