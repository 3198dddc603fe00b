/*
 * Dagger module exposing the store; the binding is unscoped, so each request calls the injected
 * factory's create again.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation

import dagger.Module
import dagger.Provides

@Module
internal object NfcInformationDIModule {

    @Provides
    internal fun provideNfcInformationStore(factory: NfcInformationStoreFactory): NfcInformationStore {
        return factory.create()
    }
}
