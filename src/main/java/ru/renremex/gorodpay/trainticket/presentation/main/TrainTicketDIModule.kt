/*
 * Wraps the injected TrainTicketBinder provider in a ViewModelFactory, so binders are created
 * through the Provider when the factory needs one.
 */
package ru.renremex.gorodpay.trainticket.presentation.main

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object TrainTicketDIModule {
    @Provides
    internal fun provideVMFactory(provider: Provider<TrainTicketBinder>): ViewModelFactory<TrainTicketBinder> {
        return ViewModelFactory(provider)
    }
}
