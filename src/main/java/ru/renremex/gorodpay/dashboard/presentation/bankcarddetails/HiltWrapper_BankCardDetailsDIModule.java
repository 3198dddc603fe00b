/*
 * Dagger module whose only role is to include BankCardDetailsDIModule.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails;

@dagger.Module(
    includes = {
        BankCardDetailsDIModule.class
    }
)
public final class HiltWrapper_BankCardDetailsDIModule {
}
