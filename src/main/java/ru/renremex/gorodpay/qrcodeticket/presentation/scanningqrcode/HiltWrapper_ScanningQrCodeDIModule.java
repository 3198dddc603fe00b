/*
 * Empty Dagger module whose only job is to bring in every binding declared by
 * ScanningQrCodeDIModule.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode;

@dagger.Module(includes = ScanningQrCodeDIModule.class)
public final class HiltWrapper_ScanningQrCodeDIModule {
}
