/*
 * Wraps the injected HomeBinder provider in a ViewModelFactory so HomeBinder can be created as a
 * view model.
 */
package ru.renremex.gorodpay.features.home.presentation

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object HomeDIModule {

    @Provides
    fun provideVMFactory(provider: Provider<HomeBinder>): ViewModelFactory<HomeBinder> {
        return ViewModelFactory(provider)
    }
}
