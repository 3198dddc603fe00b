/*
 * Pulls BankCardsDIModule's provider methods into any component that includes this.
 */
package ru.renremex.gorodpay.cards.data.bankcards;

@dagger.Module(
    includes = BankCardsDIModule.class
)
public final class HiltWrapper_BankCardsDIModule {
}
