/*
 * Supplies a ViewModelFactory that creates the registration binder from its Dagger provider.
 */
package ru.renremex.gorodpay.authorization.presentation.registration

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object RegistrationDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<RegistrationBinder>) =
        ViewModelFactory(provider)
}
