/*
 * Forwards every Store call to the wrapped store and changes only dispose. Dispose also
 * unregisters the factory's state keeper, so a disposed store's state stops being saved.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

import com.arkivanov.mvikotlin.core.store.Store

internal class BuyQrCodeTicketStoreWrapper(
    private val storeDelegate: Store<BuyQrCodeTicketStore.Intent, BuyQrCodeTicketStore.State, BuyQrCodeTicketStore.Label>,
    private val factory: BuyQrCodeTicketStoreFactory
) : BuyQrCodeTicketStore,
        Store<BuyQrCodeTicketStore.Intent, BuyQrCodeTicketStore.State, BuyQrCodeTicketStore.Label>
        by storeDelegate {

    override fun dispose() {
        storeDelegate.dispose()
        factory.stateKeeper.unregister()
    }
}
