/*
 * Dagger module that supplies the ViewModelFactory for this bottom sheet's binder.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal object ChoosingEcartaFlowTypeBottomSheetDIModule {
    @Provides
    internal fun provideVMFactory(
        provider: Provider<ChoosingEcartaFlowTypeBottomSheetBinder>,
    ): ViewModelFactory<ChoosingEcartaFlowTypeBottomSheetBinder> {
        // The Provider is passed instead of a binder, so no binder is made until the factory calls
        // get().
        return ViewModelFactory(provider)
    }
}
