/*
 * A Dagger module that provides InfoStore by calling create on the injected InfoStoreFactory.
 */
package ru.renremex.gorodpay.dashboard.domain.info

import dagger.Module
import dagger.Provides

@Module
internal object InfoDIModule {
    @Provides
    internal fun provideInfoStore(factory: InfoStoreFactory): InfoStore {
        return factory.create()
    }
}
