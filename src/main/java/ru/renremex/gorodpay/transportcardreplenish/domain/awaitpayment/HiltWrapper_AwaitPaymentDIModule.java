/*
 * Declares a Dagger module that only includes AwaitPaymentDIModule's bindings.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment;

@dagger.Module(
  includes = AwaitPaymentDIModule.class
)
public final class HiltWrapper_AwaitPaymentDIModule {
}
