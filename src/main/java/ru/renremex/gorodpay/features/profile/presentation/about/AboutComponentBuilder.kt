/*
 * Builds the about screen's component. The router must be supplied before build() so that the
 * binder's AboutFragment-qualified AppRouter can be injected.
 */
package ru.renremex.gorodpay.features.profile.presentation.about

import dagger.BindsInstance
import ru.renremex.gorodpay.features.profile.domain.about.AboutComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface AboutComponentBuilder {

    fun build(): AboutComponent

    fun router(@BindsInstance @FragmentRouter(clazz = AboutFragment::class) router: AppRouter): AboutComponentBuilder
}
