/*
 * Dagger module that supplies the barcode scanner store by calling the injected factory's create,
 * so the store's setup lives in that factory.
 */
package ru.renremex.gorodpay.barcodescanner.domain

import dagger.Module
import dagger.Provides

@Module
internal object BarcodeScannerDIModule {

    @Provides
    internal fun provideBarcodeScannerStore(
        factory: BarcodeScannerStoreFactory
    ): BarcodeScannerStore =
        factory.create()
}
