/*
 * Dagger module that only includes PaymentMethodsDIModule's bindings and adds none.
 */
package ru.renremex.gorodpay.paymentcards.presentation;

@dagger.Module(
    includes = PaymentMethodsDIModule.class
)
public final class HiltWrapper_PaymentMethodsDIModule {
}
