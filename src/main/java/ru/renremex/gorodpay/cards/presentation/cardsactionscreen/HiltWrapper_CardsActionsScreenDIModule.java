/*
 * Declares a Dagger module whose only content is the inclusion of CardsActionsScreenDIModule and
 * its bindings.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen;

@dagger.Module(
    includes = {
        CardsActionsScreenDIModule.class
    }
)
public final class HiltWrapper_CardsActionsScreenDIModule {
}
