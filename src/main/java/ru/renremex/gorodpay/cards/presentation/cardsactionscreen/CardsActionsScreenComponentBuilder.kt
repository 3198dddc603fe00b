/*
 * Builds the screen's component: the fragment binds its arguments through model and its own router
 * through router, then calls build. The router binding carries the FragmentRouter qualifier that
 * the binder's constructor asks for.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen

import dagger.BindsInstance
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenComponent
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface CardsActionsScreenComponentBuilder {

    fun build(): CardsActionsScreenComponent

    fun model(@BindsInstance model: CardsActionsScreenModel): CardsActionsScreenComponentBuilder

    fun router(@BindsInstance @FragmentRouter(clazz = CardsActionsScreenFragment::class) router: AppRouter): CardsActionsScreenComponentBuilder
}
