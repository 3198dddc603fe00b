/*
 * Empty Dagger module wrapper that only pulls RatesDIModule into the graph.
 */
package ru.renremex.gorodpay.rates.domain.main;

@dagger.Module(includes = RatesDIModule.class)
public final class HiltWrapper_RatesDIModule {
}
