package ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment;

/** Hilt wrapper module that includes AwaitPaymentDIModule. */
@dagger.Module(includes = AwaitPaymentDIModule.class)
public final class HiltWrapper_AwaitPaymentDIModule {
}
