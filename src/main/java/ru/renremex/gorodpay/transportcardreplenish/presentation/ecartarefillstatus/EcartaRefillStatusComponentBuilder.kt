/*
 * Dagger builder that binds the screen model and the fragment's router as instances. The router
 * uses the same FragmentRouter qualifier that the binder's constructor requests, so both must be
 * supplied before build() can produce the component.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus.EcartaRefillStatusComponent
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus.EcartaRefillStatusScreenModel

interface EcartaRefillStatusComponentBuilder {
    fun build(): EcartaRefillStatusComponent

    fun router(
        @BindsInstance
        @FragmentRouter(clazz = EcartaRefillStatusFragment::class)
        router: AppRouter,
    ): EcartaRefillStatusComponentBuilder

    fun model(@BindsInstance model: EcartaRefillStatusScreenModel): EcartaRefillStatusComponentBuilder
}
