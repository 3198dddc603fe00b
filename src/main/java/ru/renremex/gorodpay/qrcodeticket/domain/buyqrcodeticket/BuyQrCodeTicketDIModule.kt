/*
 * Dagger module that supplies the buy-ticket store by calling create() on its injected factory.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

import dagger.Module
import dagger.Provides

@Module
object BuyQrCodeTicketDIModule {

    @Provides
    internal fun provideBuyQrCodeTicketStore(
        factory: BuyQrCodeTicketStoreFactory
    ): BuyQrCodeTicketStore = factory.create()

}
