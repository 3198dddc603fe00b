/*
 * Keeps the message in a MutableStateFlow that starts as null; updates and clears overwrite it,
 * and readers get a read-only view.
 */
package ru.renremex.gorodpay.coreui.fragmentmessageprovider

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FragmentMessageProviderImpl @Inject constructor() : FragmentMessageProvider {

    private val messageStateFlow = MutableStateFlow<FragmentMessageProvider.Message?>(null)
    /**
     * A StateFlow skips values equal to the current one, so sending QrTicketPurchase with the same
     * tid again does not notify collectors.
     */
    override fun updateMessage(message: FragmentMessageProvider.Message) {
        messageStateFlow.value = message
    }

    override fun clearMessage() {
        messageStateFlow.value = null
    }

    override val message: StateFlow<FragmentMessageProvider.Message?>
        get() = messageStateFlow.asStateFlow()
}
