/*
 * Module with no bindings of its own; it only includes QrCodeTicketDetailsDIModule.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails;

@dagger.Module(
    includes = {
        QrCodeTicketDetailsDIModule.class
    }
)
public final class HiltWrapper_QrCodeTicketDetailsDIModule {
}
