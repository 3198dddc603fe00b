/*
 * Dagger module that supplies the bottom sheet store by calling create on the injected store
 * factory.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet

import dagger.Module
import dagger.Provides

@Module
object TroikaTariffsBottomSheetDIModule {
    @Provides
    internal fun provideTroikaTariffsBottomSheetStore(
        factory: TroikaTariffsBottomSheetStoreFactory,
    ): TroikaTariffsBottomSheetStore = factory.create()
}
