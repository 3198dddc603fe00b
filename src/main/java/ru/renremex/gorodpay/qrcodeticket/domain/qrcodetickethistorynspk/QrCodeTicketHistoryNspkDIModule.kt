/*
 * Dagger object module whose only binding gets the feature store from the injected factory's
 * create method.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk

import dagger.Module
import dagger.Provides

@Module
internal object QrCodeTicketHistoryNspkDIModule {

    @Provides
    internal fun provideQrCodeTicketHistoryNspkStore(factory: QrCodeTicketHistoryNspkStoreFactory): QrCodeTicketHistoryNspkStore {
        return factory.create()
    }
}
