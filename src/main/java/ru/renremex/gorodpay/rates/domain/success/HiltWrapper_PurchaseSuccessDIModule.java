/*
 * Empty Dagger module wrapper that only brings PurchaseSuccessDIModule into the graph.
 */
package ru.renremex.gorodpay.rates.domain.success;

@dagger.Module(includes = PurchaseSuccessDIModule.class)
public final class HiltWrapper_PurchaseSuccessDIModule {
}
