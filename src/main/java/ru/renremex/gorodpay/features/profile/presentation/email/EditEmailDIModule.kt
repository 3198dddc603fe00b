/*
 * Supplies the binder's ViewModelFactory by wrapping the injected Provider, so the factory gets
 * EditEmailBinder instances from the graph.
 */
package ru.renremex.gorodpay.features.profile.presentation.email

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object EditEmailDIModule {
    @Provides
    internal fun provideVMFactory(provider: Provider<EditEmailBinder>): ViewModelFactory<EditEmailBinder> =
        ViewModelFactory(provider)
}
