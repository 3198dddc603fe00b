/*
 * Builds a PhoneComponent for one screen. It binds the screen's PhoneScreenModel argument and the
 * router qualified for PhoneFragment, which PhoneBinder receives. Both must be set before build,
 * as PhoneFragment does.
 */
package ru.renremex.gorodpay.features.profile.presentation.phone

import dagger.BindsInstance
import dagger.hilt.DefineComponent
import ru.renremex.gorodpay.features.profile.domain.phone.PhoneComponent
import ru.renremex.gorodpay.features.profile.domain.phone.PhoneScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

@DefineComponent.Builder
interface PhoneComponentBuilder {

    fun model(@BindsInstance model: PhoneScreenModel): PhoneComponentBuilder
    fun router(@BindsInstance @FragmentRouter(PhoneFragment::class) router: AppRouter): PhoneComponentBuilder

    fun build(): PhoneComponent

}
