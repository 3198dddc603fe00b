/*
 * Dagger module that provides NfcWriterStore by calling create() on the injected
 * NfcWriterStoreFactory for each unscoped request.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

import dagger.Module
import dagger.Provides

@Module
object NfcWriterDIModule {
    
    @Provides
    internal fun provideNfcWriterStore(
        factory: NfcWriterStoreFactory,
    ): NfcWriterStore = factory.create()
}
