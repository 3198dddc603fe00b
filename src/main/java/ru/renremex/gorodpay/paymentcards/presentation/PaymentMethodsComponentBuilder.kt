/*
 * Dagger builder contract for PaymentMethodsComponent that binds the screen model and the
 * fragment's router as instances before build.
 */
package ru.renremex.gorodpay.paymentcards.presentation

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsComponent
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsScreenModel

interface PaymentMethodsComponentBuilder {
    fun model(@BindsInstance model: PaymentMethodsScreenModel): PaymentMethodsComponentBuilder
    /**
     * The qualifier matches the one on PaymentMethodsBinder's router parameter, so the binder
     * receives this router.
     */
    fun router(
        @BindsInstance
        @FragmentRouter(PaymentMethodsFragment::class)
        router: AppRouter
    ): PaymentMethodsComponentBuilder
    fun build(): PaymentMethodsComponent
}
