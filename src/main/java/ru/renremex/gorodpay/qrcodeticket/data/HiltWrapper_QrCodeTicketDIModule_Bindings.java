package ru.renremex.gorodpay.qrcodeticket.data;

/**
 * Module that includes {@link QrCodeTicketDIModule.Bindings}.
 */
@dagger.Module(includes = QrCodeTicketDIModule.Bindings.class)
public final class HiltWrapper_QrCodeTicketDIModule_Bindings {
}
