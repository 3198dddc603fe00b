/*
 * Dagger builder contract for the confirm-purchase component. Callers bind the screen model and a
 * router as instances, then call build. The router's FragmentRouter qualifier must match the one
 * ConfirmPurchaseBinder injects.
 */
package ru.renremex.gorodpay.rates.presentation.confirmpurchase

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.rates.domain.confirmpurchase.ConfirmPurchaseComponent
import ru.renremex.gorodpay.rates.domain.confirmpurchase.ConfirmPurchaseScreenModel

interface ConfirmPurchaseComponentBuilder {

    fun build(): ConfirmPurchaseComponent

    fun model(@BindsInstance model: ConfirmPurchaseScreenModel): ConfirmPurchaseComponentBuilder

    fun router(
        @BindsInstance @FragmentRouter(clazz = ConfirmPurchaseFragment::class) router: AppRouter
    ): ConfirmPurchaseComponentBuilder
}
