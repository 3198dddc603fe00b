/*
 * Builds the screen's dependency graph once the screen model and the fragment-qualified router are
 * bound. That qualifier matches the one on the binder's router parameter, so the binder receives
 * this router instance.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder

import dagger.BindsInstance
import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.ChangingCardsOrderComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

internal interface ChangingCardsOrderComponentBuilder {
    fun build(): ChangingCardsOrderComponent
    fun model(@BindsInstance model: ChangingCardsOrderScreenModel): ChangingCardsOrderComponentBuilder
    fun router(@BindsInstance @FragmentRouter(ChangingCardsOrderFragment::class) router: AppRouter): ChangingCardsOrderComponentBuilder
}
