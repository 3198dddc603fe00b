/*
 * A Dagger module that turns the injected DashboardBinder provider into the ViewModelFactory the
 * dashboard screen uses.
 */
package ru.renremex.gorodpay.dashboard.presentation.main

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal object DashboardDIModule {

    /**
     * The factory keeps the provider rather than an instance, so a binder is obtained only when
     * the factory asks for one.
     */
    @Provides
    fun provideVMFactory(provider: Provider<DashboardBinder>): ViewModelFactory<DashboardBinder> {
        return ViewModelFactory(provider)
    }
}
