/*
 * Supplies the screen's store to Dagger by delegating its construction to the injected store
 * factory.
 */
package ru.renremex.gorodpay.cards.domain.cardsactionscreen

import dagger.Module
import dagger.Provides

@Module
object CardsActionsScreenDIModule {

    @Provides
    internal fun provideCardsActionsScreenStore(
        factory: CardsActionsScreenStoreFactory
    ): CardsActionsScreenStore = factory.create()
}
