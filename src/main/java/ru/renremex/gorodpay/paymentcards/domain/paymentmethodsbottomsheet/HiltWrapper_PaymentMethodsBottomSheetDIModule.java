/*
 * Dagger module that only includes PaymentMethodsBottomSheetDIModule's bindings.
 */
package ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet;

@dagger.Module(
    includes = PaymentMethodsBottomSheetDIModule.class
)
public final class HiltWrapper_PaymentMethodsBottomSheetDIModule {
}
