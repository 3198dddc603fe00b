/*
 * Gives Dagger a view-model factory for the binder, wrapping the binder provider rather than a
 * ready-built binder instance.
 */
package ru.renremex.gorodpay.features.onboarding.presentation

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal object OnboardingDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<OnboardingBinder>): ViewModelFactory<OnboardingBinder> =
        ViewModelFactory(provider)
}
