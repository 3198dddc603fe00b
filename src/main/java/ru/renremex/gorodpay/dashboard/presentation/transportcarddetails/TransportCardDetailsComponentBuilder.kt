/*
 * Declares how the transport card details DI component is assembled. The router, qualified for
 * TransportCardDetailsFragment, and the screen model are bound as instances, then build returns
 * the TransportCardDetailsComponent.
 */
package ru.renremex.gorodpay.dashboard.presentation.transportcarddetails

import dagger.BindsInstance

import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsComponent
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

internal interface TransportCardDetailsComponentBuilder {
    /**
     * The FragmentRouter qualifier means only injection points with the same qualifier receive
     * this router.
     */
    fun router(
        @FragmentRouter(TransportCardDetailsFragment::class) @BindsInstance router: AppRouter
    ): TransportCardDetailsComponentBuilder
    fun model(@BindsInstance model: TransportCardDetailsScreenModel): TransportCardDetailsComponentBuilder
    fun build(): TransportCardDetailsComponent
}
