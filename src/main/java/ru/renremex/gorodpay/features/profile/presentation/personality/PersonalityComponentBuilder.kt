/*
 * Describes the Dagger builder for PersonalityComponent. Before build() is called, it binds the
 * screen model and the router qualified for PersonalityFragment as instances, so the component's
 * graph can inject both.
 */
package ru.renremex.gorodpay.features.profile.presentation.personality

import dagger.BindsInstance
import ru.renremex.gorodpay.features.profile.domain.personality.PersonalityComponent
import ru.renremex.gorodpay.features.profile.domain.personality.PersonalityScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface PersonalityComponentBuilder {

    fun build(): PersonalityComponent

    fun model(@BindsInstance model: PersonalityScreenModel): PersonalityComponentBuilder

    fun router(@BindsInstance @FragmentRouter(PersonalityFragment::class) router: AppRouter): PersonalityComponentBuilder
}
