/*
 * Dagger module that only includes RatesServiceModule, contributing no bindings itself.
 */
package ru.renremex.gorodpay.rates.data;

import dagger.Module;

@Module(
    includes = RatesServiceModule.class
)
public final class HiltWrapper_RatesServiceModule {
}
