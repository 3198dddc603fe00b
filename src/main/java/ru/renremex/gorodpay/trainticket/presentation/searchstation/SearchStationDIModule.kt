/*
 * Dagger module that wraps the binder provider in a ViewModelFactory, so binders come from Dagger
 * rather than direct construction.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object SearchStationDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<SearchStationBinder>): ViewModelFactory<SearchStationBinder> =
        ViewModelFactory(provider)
}
