/*
 * Dagger builder for the region-choice component: router() binds the fragment-qualified AppRouter
 * that ChooseRegionBinder injects, and must be called before build().
 */
package ru.renremex.gorodpay.features.map.presentation.chooseregion

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface ChooseRegionComponentBuilder {

    fun build(): ChooseRegionComponent

    fun router(
        @BindsInstance @FragmentRouter(ChooseRegionFragment::class) router: AppRouter
    ): ChooseRegionComponentBuilder
}
