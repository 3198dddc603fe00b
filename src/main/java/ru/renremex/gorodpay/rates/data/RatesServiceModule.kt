/*
 * Registers with Dagger one RatesService created from the app's Retrofit instance, and binds
 * RatesRepositoryImpl as the RatesRepository, both scoped as singletons.
 */
package ru.renremex.gorodpay.rates.data

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.create

@Module
internal object RatesServiceModule {

  @Provides
  @Singleton
  internal fun provideRatesApiService(retrofit: Retrofit): RatesService = retrofit.create()

  @Module
  interface Bindings {

    @Binds
    @Singleton
    fun bindRatesRepository(impl: RatesRepositoryImpl): RatesRepository
  }
}
