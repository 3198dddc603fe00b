/*
 * Exposes a plain MVIKotlin store as the feature store interface by delegating every member to it
 * and overriding only dispose.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk

import com.arkivanov.mvikotlin.core.store.Store

internal class QrCodeTicketHistoryNspkStoreWrapper(
    private val store: Store<QrCodeTicketHistoryNspkStore.Intent, QrCodeTicketHistoryNspkStore.State, QrCodeTicketHistoryNspkStore.Label>,
    private val factory: QrCodeTicketHistoryNspkStoreFactory
) : Store<QrCodeTicketHistoryNspkStore.Intent, QrCodeTicketHistoryNspkStore.State, QrCodeTicketHistoryNspkStore.Label> by store,
    QrCodeTicketHistoryNspkStore {

    // Disposing the store also stops saving its state
    override fun dispose() {
        store.dispose()
        // Reaches the keeper through the factory's internal property and runs only after the store
        // itself is disposed.
        factory.stateKeeper.unregister()
    }
}
