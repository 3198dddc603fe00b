/*
 * Dagger module that adds ScanningQrCodeDIModule to the graph by including it.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode;

@dagger.Module(
        includes = ScanningQrCodeDIModule.class
)
public final class HiltWrapper_ScanningQrCodeDIModule {
}
