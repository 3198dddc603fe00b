/*
 * router() binds the given AppRouter under the TrainTicketFragment qualifier that
 * TrainTicketBinder injects, and build() then creates the TrainTicketComponent.
 */
package ru.renremex.gorodpay.trainticket.presentation.main

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.domain.main.TrainTicketComponent

interface TrainTicketComponentBuilder {
    fun build(): TrainTicketComponent

    fun router(
        @BindsInstance @FragmentRouter(clazz = TrainTicketFragment::class) router: AppRouter
    ): TrainTicketComponentBuilder
}
