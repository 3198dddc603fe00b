/*
 * Builds the region settings component from a fragment-scoped router and the screen's argument
 * model, both bound as instances. The fragment supplies router and model before calling build.
 */
package ru.renremex.gorodpay.features.profile.presentation.region

import dagger.BindsInstance
import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsComponent
import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface RegionSettingsComponentBuilder {

  fun build(): RegionSettingsComponent

  fun router(@BindsInstance @FragmentRouter(RegionSettingsFragment::class) router: AppRouter): RegionSettingsComponentBuilder

  fun model(@BindsInstance model: RegionSettingsScreenModel): RegionSettingsComponentBuilder
}
