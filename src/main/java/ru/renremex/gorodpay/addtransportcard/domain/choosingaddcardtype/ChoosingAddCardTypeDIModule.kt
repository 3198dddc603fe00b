/*
 * Dagger module that supplies the store by calling its factory's create for each unscoped request.
 */
package ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype

import dagger.Module
import dagger.Provides

@Module
internal object ChoosingAddCardTypeDIModule {
    @Provides
    internal fun provideChoosingAddCardTypeStore(factory: ChoosingAddCardTypeStoreFactory): ChoosingAddCardTypeStore =
        factory.create()
}
