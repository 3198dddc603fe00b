/*
 * Lets Dagger supply ScanningQrCodeStore by calling create() on the injected factory; the provider
 * has no scope, so each request builds a new store.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode

import dagger.Module
import dagger.Provides

@Module
object ScanningQrCodeDIModule {

    @Provides
    internal fun provideScanningQrCodeStore(
        factory: ScanningQrCodeStoreFactory
    ): ScanningQrCodeStore {
        return factory.create()
    }
}
