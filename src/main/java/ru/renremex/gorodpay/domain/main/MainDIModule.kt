/*
 * Gives Dagger a main store; the provider is unscoped, so each injection builds a new one.
 */
package ru.renremex.gorodpay.domain.main

import dagger.Module
import dagger.Provides

@Module
internal object MainDIModule {

  @Provides
  internal fun provideMainStore(factory: MainStoreFactory): MainStore = factory.create()
}
