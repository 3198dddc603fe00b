/*
 * Declares the Dagger builder for EnterSecurityComponent. The fragment's router and the screen
 * model are bound as instances, and build then creates the component.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity

import dagger.BindsInstance
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityComponent
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface EnterSecurityComponentBuilder {

    /**
     * The qualifier must match the one on EnterSecurityBinder's router parameter, or Dagger cannot
     * resolve that dependency.
     */
    fun router(
        @BindsInstance @FragmentRouter(EnterSecurityFragment::class) router: AppRouter
    ): EnterSecurityComponentBuilder

    fun model(@BindsInstance model: EnterSecurityScreenModel): EnterSecurityComponentBuilder

    fun build(): EnterSecurityComponent
}
