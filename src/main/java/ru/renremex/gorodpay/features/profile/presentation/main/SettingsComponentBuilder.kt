/*
 * Builds a SettingsComponent from two bound instances: the settings screen model and a router. The
 * router carries the same SettingsFragment FragmentRouter qualifier that SettingsBinder uses for
 * its FeaturesMediator.
 */
package ru.renremex.gorodpay.features.profile.presentation.main

import dagger.BindsInstance
import ru.renremex.gorodpay.features.profile.domain.main.SettingsComponent
import ru.renremex.gorodpay.features.profile.domain.main.SettingsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface SettingsComponentBuilder {

    fun model(@BindsInstance model: SettingsScreenModel): SettingsComponentBuilder

    fun router(@BindsInstance @FragmentRouter(clazz = SettingsFragment::class) router: AppRouter): SettingsComponentBuilder

    fun build(): SettingsComponent

}
