/*
 * Empty Dagger module whose only role is to pull in the bindings of QrCodeTicketHistoryDIModule.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory;

@dagger.Module(includes = ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory.QrCodeTicketHistoryDIModule.class)
public final class HiltWrapper_QrCodeTicketHistoryDIModule {
}
