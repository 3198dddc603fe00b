/*
 * Declares the Dagger builder for the confirm-replenish component. The screen model and the
 * router, qualified for ConfirmReplenishFragment, are bound as instances through chained setters
 * that are meant to be called before build().
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish

import dagger.BindsInstance

import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishComponent
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishScreenModel

interface ConfirmReplenishComponentBuilder {
    fun build(): ConfirmReplenishComponent

    fun model(@BindsInstance model: ConfirmReplenishScreenModel): ConfirmReplenishComponentBuilder

    fun router(
        @BindsInstance @FragmentRouter(ConfirmReplenishFragment::class) router: AppRouter
    ): ConfirmReplenishComponentBuilder
}
