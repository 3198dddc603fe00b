/*
 * Dagger module that gives TicketDetailsBinder's ViewModelFactory the binder Provider instead of
 * an already built binder.
 */
package ru.renremex.gorodpay.rates.presentation.ticket

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object TicketDetailsDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<TicketDetailsBinder>): ViewModelFactory<TicketDetailsBinder> =
        ViewModelFactory(provider)
}
