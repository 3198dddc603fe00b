/*
 * A Dagger module that supplies the store through the factory's create. The binding has no scope,
 * so every request builds a new store.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet

import dagger.Module
import dagger.Provides

@Module
internal object ChoosingReplenishTypeBottomSheetDIModule {

    @Provides
    internal fun provideChoosingReplenishTypeBottomSheetStore(
        factory: ChoosingReplenishTypeBottomSheetStoreFactory,
    ): ChoosingReplenishTypeBottomSheetStore = factory.create()

}
