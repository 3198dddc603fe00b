/*
 * Dagger module supplying SupportStore by calling SupportStoreFactory.create on each request.
 */
package ru.renremex.gorodpay.common.domain.support

import dagger.Module
import dagger.Provides

@Module
internal object SupportsDIModule {

    @Provides
    internal fun provideSupportStore(factory: SupportStoreFactory): SupportStore {
        return factory.create()
    }
}
