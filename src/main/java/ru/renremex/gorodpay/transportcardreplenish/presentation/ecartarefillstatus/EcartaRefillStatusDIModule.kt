/*
 * Gives the ViewModelFactory a Provider instead of a ready binder, so the binder, with its store,
 * is created only when the factory asks for one.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object EcartaRefillStatusDIModule {
    @Provides
    internal fun provideVMFactory(provider: Provider<EcartaRefillStatusBinder>): ViewModelFactory<EcartaRefillStatusBinder> {
        return ViewModelFactory(provider)
    }
}
