/*
 * Builds the feature component by binding the fragment's router and screen model as instances, so
 * the binder and store can inject them.
 */
package ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteComponent
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteScreenModel

interface AddFavoriteRouteComponentBuilder {

    /**
     * The same FragmentRouter qualifier is used here as in the binder's constructor, so this
     * router is the one the binder receives.
     */
    fun router(@BindsInstance @FragmentRouter(AddFavoriteRouteFragment::class) router: AppRouter): AddFavoriteRouteComponentBuilder

    fun model(@BindsInstance model: AddFavoriteRouteScreenModel): AddFavoriteRouteComponentBuilder

    fun build(): AddFavoriteRouteComponent
}
