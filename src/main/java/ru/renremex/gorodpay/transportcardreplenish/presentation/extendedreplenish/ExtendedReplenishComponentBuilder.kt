/*
 * The builder the fragment uses to create an ExtendedReplenishComponent; the screen model and the
 * fragment's router are bound as instances, so both are set before build.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish

import dagger.BindsInstance

import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishComponent
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishScreenModel

interface ExtendedReplenishComponentBuilder {

    fun build(): ExtendedReplenishComponent

    fun model(@BindsInstance model: ExtendedReplenishScreenModel): ExtendedReplenishComponentBuilder

    /**
     * The FragmentRouter qualifier keyed on ExtendedReplenishFragment keeps this router apart from
     * other AppRouter bindings.
     */
    fun router(@BindsInstance @FragmentRouter(ExtendedReplenishFragment::class) router: AppRouter): ExtendedReplenishComponentBuilder
}
