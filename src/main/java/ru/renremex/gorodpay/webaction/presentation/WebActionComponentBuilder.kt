/*
 * Builds the screen's component, binding the fragment's router and the screen model as instances.
 * The fragment calls both setters before build.
 */
package ru.renremex.gorodpay.webaction.presentation

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.webaction.domain.WebActionComponent

interface WebActionComponentBuilder {

    fun router(
        @BindsInstance
        @FragmentRouter(WebActionFragment::class)
        router: AppRouter
    ): WebActionComponentBuilder

    fun model(@BindsInstance model: WebActionScreenModel): WebActionComponentBuilder

    fun build(): WebActionComponent
}
