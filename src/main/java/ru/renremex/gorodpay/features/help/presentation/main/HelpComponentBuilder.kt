/*
 * Builder for the help feature's Dagger component: the screen model and the AppRouter qualified
 * for HelpFragment are bound as instances, each setter returns the builder for chaining, and build
 * yields the HelpComponent.
 */
package ru.renremex.gorodpay.features.help.presentation.main

import dagger.BindsInstance

import ru.renremex.gorodpay.features.help.domain.main.HelpComponent
import ru.renremex.gorodpay.features.help.domain.main.HelpScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface HelpComponentBuilder {
    fun build(): HelpComponent

    fun model(@BindsInstance model: HelpScreenModel): HelpComponentBuilder

    fun router(@BindsInstance @FragmentRouter(HelpFragment::class) router: AppRouter): HelpComponentBuilder
}
