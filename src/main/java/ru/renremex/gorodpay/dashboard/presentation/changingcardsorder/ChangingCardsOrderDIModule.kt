/*
 * Supplies a ViewModelFactory that asks the provider for a binder only when a ViewModel is
 * actually created, not at injection time.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object ChangingCardsOrderDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<ChangingCardsOrderBinder>): ViewModelFactory<ChangingCardsOrderBinder> = ViewModelFactory(provider)
}
