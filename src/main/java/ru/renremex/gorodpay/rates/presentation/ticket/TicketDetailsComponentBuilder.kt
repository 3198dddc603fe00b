/*
 * Chained builder for the ticket details component: it binds the screen model and the
 * fragment-qualified router, then build() returns TicketDetailsComponent.
 */
package ru.renremex.gorodpay.rates.presentation.ticket

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsComponent
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsScreenModel

internal interface TicketDetailsComponentBuilder {

    fun model(@BindsInstance model: TicketDetailsScreenModel): TicketDetailsComponentBuilder

    /**
     * The qualifier must match the one on TicketDetailsBinder's router parameter.
     */
    fun router(
        @BindsInstance @FragmentRouter(clazz = TicketDetailsFragment::class)
        router: AppRouter
    ): TicketDetailsComponentBuilder

    fun build(): TicketDetailsComponent

}
