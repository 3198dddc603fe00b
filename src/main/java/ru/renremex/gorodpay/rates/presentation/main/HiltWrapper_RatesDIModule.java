/*
 * Dagger module with no bindings of its own; its only effect is to pull RatesDIModule's bindings
 * into the graph.
 */
package ru.renremex.gorodpay.rates.presentation.main;

import dagger.Module;

@Module(includes = RatesDIModule.class)
public final class HiltWrapper_RatesDIModule {
}
