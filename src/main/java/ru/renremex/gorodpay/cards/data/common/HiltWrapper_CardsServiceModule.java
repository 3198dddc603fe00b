/*
 * Includes CardsServiceModule so its provider methods join the component.
 */
package ru.renremex.gorodpay.cards.data.common;

@dagger.Module(
    includes = CardsServiceModule.class
)
public final class HiltWrapper_CardsServiceModule {
}
