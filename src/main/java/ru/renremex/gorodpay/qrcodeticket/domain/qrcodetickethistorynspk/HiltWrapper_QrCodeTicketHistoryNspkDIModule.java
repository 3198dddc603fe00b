/*
 * Hilt pulls in QrCodeTicketHistoryNspkDIModule through this wrapper module's includes list,
 * making its bindings available.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk;

import dagger.Module;

@Module(
    includes =  ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkDIModule.class
)
public final class HiltWrapper_QrCodeTicketHistoryNspkDIModule {
}
