/*
 * Exposes a Provider for obtaining scanning screen binder instances.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode

import javax.inject.Provider

interface FeatureEntryPoint {
    fun getBinder(): Provider<ScanningQrCodeBinder>
}
