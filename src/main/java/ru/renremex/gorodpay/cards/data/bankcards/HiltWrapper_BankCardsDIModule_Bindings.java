/*
 * Pulls BankCardsDIModule.Bindings into any component that includes this wrapper.
 */
package ru.renremex.gorodpay.cards.data.bankcards;

@dagger.Module(
    includes = BankCardsDIModule.Bindings.class
)
public final class HiltWrapper_BankCardsDIModule_Bindings {
}
