/*
 * Gives Dagger the confirm-replenish store by delegating construction to the injected factory.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish

import dagger.Module
import dagger.Provides

@Module
object ConfirmReplenishDIModule {
    @Provides
    internal fun provideConfirmReplenishStore(factory: ConfirmReplenishStoreFactory): ConfirmReplenishStore {
        return factory.create()
    }
}
