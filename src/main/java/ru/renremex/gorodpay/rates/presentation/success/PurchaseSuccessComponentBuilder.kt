/*
 * Builds the success-screen component from the fragment's router and the screen model taken from
 * the fragment arguments. Both are bound as instances under the PurchaseSuccessFragment qualifier.
 * The fragment calls router, then model, then build.
 */
package ru.renremex.gorodpay.rates.presentation.success

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.rates.domain.success.PurchaseSuccessComponent
import ru.renremex.gorodpay.rates.domain.success.PurchaseSuccessScreenModel

interface PurchaseSuccessComponentBuilder {
    fun router(
        @BindsInstance
        @FragmentRouter(PurchaseSuccessFragment::class)
        router: AppRouter
    ): PurchaseSuccessComponentBuilder

    fun model(@BindsInstance @FragmentRouter(PurchaseSuccessFragment::class) model: PurchaseSuccessScreenModel): PurchaseSuccessComponentBuilder

    fun build(): PurchaseSuccessComponent
}
