/*
 * Shared, observable slot for one pending fragment message: writers set or clear it, and readers
 * collect the StateFlow.
 */
package ru.renremex.gorodpay.coreui.fragmentmessageprovider

import kotlinx.coroutines.flow.StateFlow

interface FragmentMessageProvider {

    fun updateMessage(message: Message)
    fun clearMessage()
    val message: StateFlow<Message?>

    sealed interface Message {
        data object Gazprom : Message
        data class QrTicketPurchase(val tid: String) : Message
    }
}
