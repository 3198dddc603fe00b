/*
 * Supplies the ViewModelFactory for PersonalityBinder by wrapping the injected Provider, so the
 * binder is created only when requested.
 */
package ru.renremex.gorodpay.features.profile.presentation.personality

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object PersonalityDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<PersonalityBinder>): ViewModelFactory<PersonalityBinder> =
        ViewModelFactory(provider)
}
