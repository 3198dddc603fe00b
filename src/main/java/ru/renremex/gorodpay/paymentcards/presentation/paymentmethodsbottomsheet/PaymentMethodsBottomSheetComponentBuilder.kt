/*
 * Assembles the screen's component from its two per-screen inputs: the arguments model and a
 * router qualified for this fragment. The fragment supplies both before calling build.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetComponent
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel

interface PaymentMethodsBottomSheetComponentBuilder {

    fun build(): PaymentMethodsBottomSheetComponent

    fun model(
        @BindsInstance model: PaymentMethodsBottomSheetModel
    ): PaymentMethodsBottomSheetComponentBuilder

    /**
     * Bound under the same FragmentRouter qualifier that the binder uses when injecting its
     * FeaturesMediator.
     */
    fun router(
        @BindsInstance
        @FragmentRouter(clazz = PaymentMethodsBottomSheetFragment::class)
        router: AppRouter
    ): PaymentMethodsBottomSheetComponentBuilder

}
