/*
 * Dagger module that obtains RatesStore by delegating to the injected factory's create().
 */
package ru.renremex.gorodpay.rates.domain.main

import dagger.Module
import dagger.Provides

@Module
object RatesDIModule {

    @Provides
    internal fun provideRatesStore(factory: RatesStoreFactory): RatesStore =
        factory.create()
}
