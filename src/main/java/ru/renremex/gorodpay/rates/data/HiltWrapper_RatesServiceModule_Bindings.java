/*
 * Dagger module that only pulls in RatesServiceModule.Bindings, declaring nothing itself.
 */
package ru.renremex.gorodpay.rates.data;

import dagger.Module;

@Module(
    includes = RatesServiceModule.Bindings.class
)
public final class HiltWrapper_RatesServiceModule_Bindings {
}
