/*
 * Includes ConfirmPurchaseDIModule, so installing this wrapper brings in all of that module's
 * bindings.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase;

@dagger.Module(includes = ConfirmPurchaseDIModule.class)
public final class HiltWrapper_ConfirmPurchaseDIModule {
}
