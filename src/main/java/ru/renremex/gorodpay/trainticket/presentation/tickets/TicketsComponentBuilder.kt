/*
 * Dagger builder for the tickets component; router() binds the router under the TicketsFragment
 * qualifier that TicketsBinder injects, and must be called before build().
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets

import dagger.BindsInstance

import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsComponent

interface TicketsComponentBuilder {

    fun router(
        @BindsInstance @FragmentRouter(TicketsFragment::class) router: AppRouter,
    ): TicketsComponentBuilder

    fun build(): TicketsComponent
}
