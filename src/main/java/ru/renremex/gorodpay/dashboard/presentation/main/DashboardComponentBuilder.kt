/*
 * Declares how the dashboard's DI component is assembled: the fragment-scoped router and the
 * dashboard screen model are bound as instances into the graph, then build returns the
 * DashboardComponent.
 */
package ru.renremex.gorodpay.dashboard.presentation.main

import dagger.BindsInstance

import ru.renremex.gorodpay.dashboard.domain.main.DashboardComponent
import ru.renremex.gorodpay.dashboard.domain.main.DashboardScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

internal interface DashboardComponentBuilder {

    fun router(
        @BindsInstance @FragmentRouter(DashboardFragment::class) router: AppRouter
    ): DashboardComponentBuilder

    fun model(@BindsInstance model: DashboardScreenModel): DashboardComponentBuilder

    fun build(): DashboardComponent
}
