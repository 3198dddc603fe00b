/*
 * Adds no bindings of its own and only includes BankCardDetailsDIModule.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails;

import dagger.Module;

@Module(
    includes = BankCardDetailsDIModule.class
)
public final class HiltWrapper_BankCardDetailsDIModule {
}
