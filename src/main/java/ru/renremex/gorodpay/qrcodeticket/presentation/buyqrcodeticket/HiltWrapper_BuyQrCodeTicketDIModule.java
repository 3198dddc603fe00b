/*
 * Dagger module with no bindings of its own, only an include of BuyQrCodeTicketDIModule.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket;

@dagger.Module(
        includes = BuyQrCodeTicketDIModule.class
)
public final class HiltWrapper_BuyQrCodeTicketDIModule {
}
