/*
 * Builds the home DI component. Callers bind the fragment's router and the screen model as
 * instances, then call build to get a HomeComponent.
 */
package ru.renremex.gorodpay.features.home.presentation

import dagger.BindsInstance
import ru.renremex.gorodpay.features.home.domain.HomeComponent
import ru.renremex.gorodpay.features.home.domain.HomeScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface HomeComponentBuilder {

    /**
     * The qualifier makes this router the one that HomeBinder receives as its
     * FragmentRouter(HomeFragment) dependency.
     */
    fun router(
        @BindsInstance
        @FragmentRouter(HomeFragment::class)
        router: AppRouter
    ): HomeComponentBuilder

    fun model(@BindsInstance model: HomeScreenModel): HomeComponentBuilder

    fun build(): HomeComponent
}
