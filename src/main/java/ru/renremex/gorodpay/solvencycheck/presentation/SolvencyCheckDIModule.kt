/*
 * Dagger module that wraps the binder Provider in a ViewModelFactory, so the factory gets binders
 * through injection.
 */
package ru.renremex.gorodpay.solvencycheck.presentation

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
object SolvencyCheckDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<SolvencyCheckBinder>): ViewModelFactory<SolvencyCheckBinder> =
        ViewModelFactory(provider)
}
