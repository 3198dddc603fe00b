/*
 * Supplies a ViewModelFactory wrapping a Provider, so a binder is obtained from Dagger whenever
 * the factory requests one.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object ChooseCardTypeDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<ChooseCardTypeBinder>): ViewModelFactory<ChooseCardTypeBinder> =
        ViewModelFactory(provider)
}
