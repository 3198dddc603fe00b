/*
 * Dagger module that supplies the bottom sheet store by calling its factory; the provider has no
 * scope, so each request calls create() again.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet

import dagger.Module
import dagger.Provides

@Module
object ChoosingEcartaFlowTypeBottomSheetDIModule {

    @Provides
    internal fun provideChoosingEcartaFlowTypeBottomSheetStore(factory: ChoosingEcartaFlowTypeBottomSheetStoreFactory): ChoosingEcartaFlowTypeBottomSheetStore {
        return factory.create()
    }
}
