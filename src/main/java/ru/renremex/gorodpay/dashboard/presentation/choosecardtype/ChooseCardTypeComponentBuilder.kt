/*
 * Declares the builder calls for the card-type screen component: the screen model and the
 * fragment-qualified router are bound as instances, then build() creates the component that
 * supplies the binder.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype

import dagger.BindsInstance
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeComponent
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface ChooseCardTypeComponentBuilder {

    fun build(): ChooseCardTypeComponent

    fun model(@BindsInstance model: ChooseCardTypeScreenModel): ChooseCardTypeComponentBuilder

    fun router(@BindsInstance @FragmentRouter(ChooseCardTypeFragment::class) router: AppRouter): ChooseCardTypeComponentBuilder
}
