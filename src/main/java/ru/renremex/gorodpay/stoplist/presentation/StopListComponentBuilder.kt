/*
 * Chainable builder for StopListComponent that binds the fragment-qualified router and the screen
 * model as instances before build.
 */
package ru.renremex.gorodpay.stoplist.presentation

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.stoplist.domain.StopListComponent
import ru.renremex.gorodpay.stoplist.domain.StopListScreenModel

interface StopListComponentBuilder {

    /**
     * The qualifier must match the one that StopListBinder injects.
     */
    fun router(@BindsInstance @FragmentRouter(StopListFragment::class) router: AppRouter) : StopListComponentBuilder

    fun model(@BindsInstance model: StopListScreenModel) : StopListComponentBuilder

    fun build(): StopListComponent
}
