/*
 * Dagger module that supplies the search store by calling the injected factory's create method.
 */
package ru.renremex.gorodpay.features.map.domain.search

import dagger.Module
import dagger.Provides

@Module
object SearchDIModule {

    @Provides
    internal fun provideSearchStore(factory: SearchStoreFactory): SearchStore {
        return factory.create()
    }
}
