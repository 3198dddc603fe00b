/*
 * Provides the ViewModelFactory for ChooseRegionBinder, passing it a Provider so the factory gets
 * a binder from Dagger only when it asks for one.
 */
package ru.renremex.gorodpay.features.map.presentation.chooseregion

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object ChooseRegionDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<ChooseRegionBinder>
    ): ViewModelFactory<ChooseRegionBinder> = ViewModelFactory(provider)

}
