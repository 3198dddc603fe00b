/*
 * Queues dialog messages in a channel and exposes them as a flow.
 */
package ru.renremex.gorodpay.coreui.message

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage

class MessageServiceImpl : MessageService {

    /**
     * Unlimited capacity means trySend never fails for lack of space, so messages buffer until a
     * collector takes them.
     */
    private val stateChannel = Channel<DialogMessage>(capacity = Channel.UNLIMITED)
    /**
     * receiveAsFlow gives each message to only one collector.
     */
    override val messageFlow: Flow<DialogMessage> = stateChannel.receiveAsFlow()

    override fun showDialog(message: DialogMessage) {
        stateChannel.trySend(message)
    }

}
