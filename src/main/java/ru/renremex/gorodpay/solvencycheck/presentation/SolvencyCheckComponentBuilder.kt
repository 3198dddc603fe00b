/*
 * Dagger builder for the solvency-check component. The caller binds the fragment-qualified router
 * and the screen model as instances, and then build() creates the component that can inject them.
 */
package ru.renremex.gorodpay.solvencycheck.presentation

import dagger.BindsInstance

import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckComponent
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckScreenModel

interface SolvencyCheckComponentBuilder {

    fun router(@BindsInstance @FragmentRouter(clazz = SolvencyCheckFragment::class) router: AppRouter): SolvencyCheckComponentBuilder

    fun model(@BindsInstance model: SolvencyCheckScreenModel): SolvencyCheckComponentBuilder

    fun build(): SolvencyCheckComponent
}
