/*
 * Dagger module that supplies the store by having the injected factory build a fresh one.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity

import dagger.Module
import dagger.Provides

@Module
object EnterSecurityDIModule {

    @Provides
    internal fun provideEnterSecurityStore(
        factory: EnterSecurityStoreFactory
    ): EnterSecurityStore = factory.create()
}
