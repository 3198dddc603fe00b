/*
 * Supplies a ViewModelFactory backed by a Provider of the binder, so the binder is created only
 * when the factory asks for it.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object CardsActionsScreenDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<CardsActionsScreenBinder>): ViewModelFactory<CardsActionsScreenBinder> = ViewModelFactory(provider)
}
