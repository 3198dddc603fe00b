/*
 * Dagger builder for BuyTicketComponent. It binds the screen's AppRouter under the same
 * FragmentRouter qualifier that BuyTicketBinder injects, and it binds the BuyTicketScreenModel.
 * Both must be supplied before build.
 */
package ru.renremex.gorodpay.trainticket.presentation.buyticket

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.domain.buyticket.BuyTicketComponent
import ru.renremex.gorodpay.trainticket.domain.buyticket.BuyTicketScreenModel

internal interface BuyTicketComponentBuilder {
    fun router(@BindsInstance @FragmentRouter(clazz = BuyTicketFragment::class) router: AppRouter): BuyTicketComponentBuilder

    fun model(@BindsInstance model: BuyTicketScreenModel): BuyTicketComponentBuilder

    fun build(): BuyTicketComponent
}
