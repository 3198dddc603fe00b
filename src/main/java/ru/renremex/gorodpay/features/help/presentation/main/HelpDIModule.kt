/*
 * Supplies a ViewModelFactory wrapping the HelpBinder provider, so the binder is created through
 * Dagger when the factory asks for it.
 */
package ru.renremex.gorodpay.features.help.presentation.main

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
object HelpDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<HelpBinder>): ViewModelFactory<HelpBinder> =
        ViewModelFactory(provider)
}
