/*
 * Empty Dagger module whose only job is to bring in every binding declared by
 * QrCodeTicketHistoryNspkDIModule.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk;

@dagger.Module(includes = QrCodeTicketHistoryNspkDIModule.class)
public final class HiltWrapper_QrCodeTicketHistoryNspkDIModule {
}
