/*
 * Dagger module that supplies the store by handing construction to the injected factory's create
 * call.
 */
package ru.renremex.gorodpay.dashboard.domain.changingcardsorder

import dagger.Module
import dagger.Provides

@Module
object ChangingCardsOrderDIModule {
    @Provides
    internal fun provideChangingCardsOrderStore(factory: ChangingCardsOrderStoreFactory): ChangingCardsOrderStore {
        return factory.create()
    }
}
