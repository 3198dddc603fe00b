/*
 * A Dagger module that supplies StopListStore by calling create on the injected
 * StopListStoreFactory.
 */
package ru.renremex.gorodpay.stoplist.domain

import dagger.Module
import dagger.Provides

@Module
object StopListDIModule {

    @Provides
    internal fun provideStopListStore(factory: StopListStoreFactory): StopListStore {
        return factory.create()
    }
}
