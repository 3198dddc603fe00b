/*
 * Dagger module with no bindings of its own; it only includes ConfirmPurchaseDIModule.
 */
package ru.renremex.gorodpay.rates.presentation.confirmpurchase;

@dagger.Module(
    includes = {
        ConfirmPurchaseDIModule.class,
    }
)
public final class HiltWrapper_ConfirmPurchaseDIModule {
}
