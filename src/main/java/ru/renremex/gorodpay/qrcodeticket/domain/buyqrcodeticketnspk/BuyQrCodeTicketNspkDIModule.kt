/*
 * Dagger module that supplies the NSPK store by calling create on the injected factory; being
 * unscoped, each injection makes a new store.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk

import dagger.Module
import dagger.Provides

@Module
internal object BuyQrCodeTicketNspkDIModule {

    @Provides
    internal fun provideBuyQrCodeTicketNspkTicketStore(factory: BuyQrCodeTicketNspkStoreFactory): BuyQrCodeTicketNspkStore =
        factory.create()
}
