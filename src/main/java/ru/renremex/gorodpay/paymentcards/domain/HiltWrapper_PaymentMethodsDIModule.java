/*
 * Dagger module that only includes PaymentMethodsDIModule, adding no bindings itself.
 */
package ru.renremex.gorodpay.paymentcards.domain;

import dagger.Module;

@Module(
    includes = PaymentMethodsDIModule.class
)
public final class HiltWrapper_PaymentMethodsDIModule {
}
