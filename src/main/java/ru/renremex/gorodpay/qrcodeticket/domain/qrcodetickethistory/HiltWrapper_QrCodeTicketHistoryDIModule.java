/*
 * Hilt pulls in QrCodeTicketHistoryDIModule through this wrapper module's includes list, so its
 * bindings become available.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory;

import dagger.Module;

@Module(
    includes =  ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryDIModule.class
)
public final class HiltWrapper_QrCodeTicketHistoryDIModule {
}
