/*
 * A Dagger module that supplies EcartaNfcReaderStore from its factory's create(). The provider is
 * unscoped, so each injection builds a new store.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader

import dagger.Module
import dagger.Provides

@Module
object EcartaNfcReaderDIModule {

    @Provides
    internal fun provideEcartaNfcReaderStore(factory: EcartaNfcReaderStoreFactory): EcartaNfcReaderStore {
        return factory.create()
    }
}
