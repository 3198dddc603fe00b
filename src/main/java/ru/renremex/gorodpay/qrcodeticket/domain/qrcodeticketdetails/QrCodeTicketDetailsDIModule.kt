/*
 * Dagger module that supplies the details store by delegating its construction to the injected
 * factory's create call.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails

import dagger.Module
import dagger.Provides

@Module
object QrCodeTicketDetailsDIModule {
    @Provides
    internal fun provideQrCodeTicketDetailsStore(factory: QrCodeTicketDetailsStoreFactory): QrCodeTicketDetailsStore = factory.create()
}
