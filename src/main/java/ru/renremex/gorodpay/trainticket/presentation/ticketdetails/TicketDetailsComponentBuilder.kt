/*
 * Dagger builder for TicketDetailsComponent. It puts the fragment-qualified router and the screen
 * model into the graph before the component is built.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails

import dagger.BindsInstance

import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsComponent
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsScreenModel

interface TicketDetailsComponentBuilder {

    fun build(): TicketDetailsComponent

    /**
     * Binds the router under the same qualifier that TicketDetailsBinder's constructor asks for,
     * and returns the builder so calls can be chained.
     */
    fun router(@BindsInstance @FragmentRouter(TicketDetailsFragment::class) router: AppRouter): TicketDetailsComponentBuilder

    /**
     * Makes the given TicketDetailsScreenModel available for injection inside the component, and
     * returns the builder for chaining.
     */
    fun model(@BindsInstance model: TicketDetailsScreenModel): TicketDetailsComponentBuilder
}
