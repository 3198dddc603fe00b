/*
 * Includes CardsServiceModule.Bindings so its bindings join the component.
 */
package ru.renremex.gorodpay.cards.data.common;

@dagger.Module(
    includes = CardsServiceModule.Bindings.class
)
public final class HiltWrapper_CardsServiceModule_Bindings {
}
