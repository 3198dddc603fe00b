/*
 * Dagger module that supplies an NfcReaderStore by calling create on the injected
 * NfcReaderStoreFactory.
 */
package ru.renremex.gorodpay.addtransportcard.domain.nfcreader

import dagger.Module
import dagger.Provides

@Module
internal object NfcReaderDIModule {

    /**
     * Unscoped, so Dagger calls the factory again for every injection request and each one gets a
     * new store.
     */
    @Provides
    internal fun provideNfcReaderStore(
        factory: NfcReaderStoreFactory,
    ): NfcReaderStore {
        return factory.create()
    }
}
