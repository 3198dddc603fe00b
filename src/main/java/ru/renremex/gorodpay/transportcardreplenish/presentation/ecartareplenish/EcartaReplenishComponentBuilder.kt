/*
 * Dagger builder for the e-carta replenish component, which binds the screen model and the
 * fragment's router as instances before build() returns the component.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishComponent
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishScreenModel

internal interface EcartaReplenishComponentBuilder {

    /**
     * Every setter returns the builder so the calls chain; the fragment calls router, then model,
     * then build.
     */
    fun model(@BindsInstance model: EcartaReplenishScreenModel): EcartaReplenishComponentBuilder

    fun router(@BindsInstance @FragmentRouter(EcartaReplenishFragment::class) router: AppRouter): EcartaReplenishComponentBuilder

    fun build(): EcartaReplenishComponent
}
