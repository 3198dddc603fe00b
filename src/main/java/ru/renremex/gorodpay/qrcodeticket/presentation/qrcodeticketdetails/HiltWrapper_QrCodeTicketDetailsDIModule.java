/*
 * Empty Dagger module whose only role is to pull in the bindings of QrCodeTicketDetailsDIModule.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails;

@dagger.Module(includes = ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.QrCodeTicketDetailsDIModule.class)
public final class HiltWrapper_QrCodeTicketDetailsDIModule {
}
