/*
 * Empty Dagger module that only includes PaymentMethodsModule for whichever component installs it.
 */
package ru.renremex.gorodpay.paymentcards.data;

@dagger.Module(
  includes = ru.renremex.gorodpay.paymentcards.data.PaymentMethodsModule.class
)
public final class HiltWrapper_PaymentMethodsModule {
}
