/*
 * Empty Dagger module that only includes the nested PaymentMethodsModule.Bindings module.
 */
package ru.renremex.gorodpay.paymentcards.data;

@dagger.Module(
  includes = ru.renremex.gorodpay.paymentcards.data.PaymentMethodsModule.Bindings.class
)
public final class HiltWrapper_PaymentMethodsModule_Bindings {
}
