/*
 * Pulls BuyQrCodeTicketNspkDIModule's bindings into any component that installs this module.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk;

import dagger.Module;

@Module(
    includes = BuyQrCodeTicketNspkDIModule.class
)
public final class HiltWrapper_BuyQrCodeTicketNspkDIModule {
}
