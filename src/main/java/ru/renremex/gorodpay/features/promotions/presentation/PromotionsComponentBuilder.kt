/*
 * Builder for the promotions component. router binds the fragment-qualified AppRouter into the
 * graph, and it must be called before build so that dependencies can inject it.
 */
package ru.renremex.gorodpay.features.promotions.presentation

import dagger.BindsInstance
import ru.renremex.gorodpay.features.promotions.domain.PromotionsComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface PromotionsComponentBuilder {

    fun build(): PromotionsComponent

    fun router(
        @BindsInstance @FragmentRouter(PromotionsFragment::class) router: AppRouter,
    ): PromotionsComponentBuilder

}
