/*
 * A builder contract for the local-card registration component, which needs a router supplied
 * before build is called.
 */
package ru.renremex.gorodpay.cards.presentation.localcards

import dagger.BindsInstance

import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface RegisterLocalCardByNumberComponentBuilder {

    fun build(): RegisterLocalCardByNumberComponent

    /**
     * The router is bound as an instance under a qualifier tied to the registration fragment.
     */
    fun router(@BindsInstance @FragmentRouter(clazz = RegisterLocalCardByNumberFragment::class) router: AppRouter): RegisterLocalCardByNumberComponentBuilder
}
