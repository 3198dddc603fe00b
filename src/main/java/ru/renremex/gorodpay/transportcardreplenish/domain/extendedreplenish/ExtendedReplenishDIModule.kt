/*
 * Dagger module whose provider builds the store by calling the factory's create method each time
 * it is invoked.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish

import dagger.Module
import dagger.Provides

@Module
object ExtendedReplenishDIModule {

    @Provides
    internal fun provideExtendedReplenishStore(factory: ExtendedReplenishStoreFactory): ExtendedReplenishStore {
        return factory.create()
    }
}
