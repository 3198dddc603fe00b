/*
 * Supplies the sheet store to Dagger through the factory. The internal object limits the module to
 * its own compilation module, and each request builds a new store.
 */
package ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet

import dagger.Module
import dagger.Provides

@Module
internal object MultipleChoiceBottomSheetDIModule {
    @Provides
    internal fun provideMultipleChoiceBottomSheetStore(
        factory: MultipleChoiceBottomSheetStoreFactory,
    ): MultipleChoiceBottomSheetStore {
        return factory.create()
    }
}
