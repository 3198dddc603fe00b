/*
 * Provides a ViewModelFactory that gets ChoosingReplenishTypeBottomSheetBinder from the graph
 * through a Provider only when the factory asks for one.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object ChoosingReplenishTypeBottomSheetDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<ChoosingReplenishTypeBottomSheetBinder>,
    ) = ViewModelFactory(provider)
}
