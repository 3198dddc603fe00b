/*
 * A Dagger module without bindings that only includes RegisterLocalCardByNumberDIModule.
 */
package ru.renremex.gorodpay.cards.domain.localcards;

@dagger.Module(
    includes = RegisterLocalCardByNumberDIModule.class
)
public final class HiltWrapper_RegisterLocalCardByNumberDIModule {
}
