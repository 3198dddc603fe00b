/*
 * Gives Dagger the history store by passing construction to the create method of the injected
 * factory.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory

import dagger.Module
import dagger.Provides

@Module
internal object QrCodeTicketHistoryDIModule {

    @Provides
    internal fun provideQrCodeTicketHistoryStore(factory: QrCodeTicketHistoryStoreFactory): QrCodeTicketHistoryStore =
        factory.create()

}
