/*
 * Builder for the info DI component. Callers must supply the fragment's router and the screen
 * model before calling build().
 */
package ru.renremex.gorodpay.dashboard.presentation.info

import dagger.BindsInstance
import ru.renremex.gorodpay.dashboard.domain.info.InfoComponent
import ru.renremex.gorodpay.dashboard.domain.info.InfoScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

internal interface InfoComponentBuilder {

    fun build(): InfoComponent

    /**
     * Both values are bound as instances, so code inside the component can inject them.
     */
    fun router(@BindsInstance @FragmentRouter(InfoFragment::class) router: AppRouter): InfoComponentBuilder

    fun model(@BindsInstance model: InfoScreenModel): InfoComponentBuilder
}
