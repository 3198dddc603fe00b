/*
 * Pulls BuyQrCodeTicketDIModule's bindings into any component that installs this module.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket;

import dagger.Module;

@Module(
    includes = BuyQrCodeTicketDIModule.class
)
public final class HiltWrapper_BuyQrCodeTicketDIModule {
}
