/*
 * Builder for StoriesComponent. The screen model and the fragment-qualified router are bound as
 * instances, so both must be set before build().
 */
package ru.renremex.gorodpay.stories.presentation

import dagger.BindsInstance
import dagger.hilt.DefineComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.stories.domain.StoriesComponent
import ru.renremex.gorodpay.stories.domain.StoriesScreenModel

@DefineComponent.Builder
interface StoriesComponentBuilder {

    fun build(): StoriesComponent

    fun model(@BindsInstance model: StoriesScreenModel): StoriesComponentBuilder

    fun router(@BindsInstance @FragmentRouter(StoriesFragment::class) router: AppRouter): StoriesComponentBuilder
}
