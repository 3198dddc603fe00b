/*
 * A Dagger module without bindings that only includes CardsActionsScreenDIModule.
 */
package ru.renremex.gorodpay.cards.domain.cardsactionscreen;

@dagger.Module(
    includes = CardsActionsScreenDIModule.class
)
public final class HiltWrapper_CardsActionsScreenDIModule {
}
