/*
 * Registers BuyQrCodeTicketNspkDIModule with Dagger by including it and adds no bindings of its
 * own.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk;

@dagger.Module(
    includes = {
        BuyQrCodeTicketNspkDIModule.class
    }
)
public final class HiltWrapper_BuyQrCodeTicketNspkDIModule {
}
