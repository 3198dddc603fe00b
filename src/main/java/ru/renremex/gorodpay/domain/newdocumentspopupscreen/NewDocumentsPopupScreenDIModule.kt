/*
 * Gives Dagger a popup store built by the factory; the provider is unscoped, so each injection
 * creates another store.
 */
package ru.renremex.gorodpay.domain.newdocumentspopupscreen

import dagger.Module
import dagger.Provides

@Module
internal object NewDocumentsPopupScreenDIModule {

  @Provides
  internal fun provideNewDocumentsPopupScreenStore(
    factory: NewDocumentsPopupScreenStoreFactory
  ): NewDocumentsPopupScreenStore = factory.create()
}
