/*
 * Turns HomeStore labels into tab navigation. Each label's HomePage is mapped to a screen from
 * FeaturesMediator, and the fragment's router switches to that screen. For the initial page, it
 * also emits a UI label through labelSubject so the fragment can highlight the matching bottom
 * tab.
 */
package ru.renremex.gorodpay.features.home.presentation

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.features.home.domain.HomeStore
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class HomeBinder @Inject constructor(
    @FragmentRouter(HomeFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: HomeStore,
    dispatchers: DispatchersProvider
) : SimpleBinder<HomeStore.Intent, HomeStore.State, HomeStore.Label, HomeView>(store, dispatchers) {

    /**
     * Carries one-off UI events to HomeFragment, which observes them and selects the navigation
     * tab.
     */
    val labelSubject = UnicastSubject<HomeView.UiLabel>()

    override fun handleLabel(label: HomeStore.Label) {
        when (label) {
            is HomeStore.Label.InitTabsFlow -> initTabFlows(label.startPage)
            is HomeStore.Label.ChangePage -> switchToPage(label.page)
        }
    }

    private fun initTabFlows(startPage: HomePage) {
        router.switch(startPage.toTabScreen())
        // Dashboard gets no label. With a start page of Help, for example, the router switches to
        // the help tab and SelectPage(Help) is emitted so the bar matches the shown tab.
        if (startPage !is HomePage.Dashboard) {
            labelSubject.onNext(HomeView.UiLabel.SelectPage(startPage))
        }
    }

    private fun switchToPage(page: HomePage) {
        router.switch(page.toTabScreen())
    }

    /**
     * The when is exhaustive over HomePage. Dashboard and Profile pass themselves in, so their
     * data reaches the tab screen.
     */
    private fun HomePage.toTabScreen(): FragmentScreen = when (this) {
        is HomePage.Dashboard -> featuresMediator.getDashboardTabScreen(this)
        is HomePage.Map -> featuresMediator.getMapTabScreen()
        is HomePage.Promotions -> featuresMediator.getPromotionsTabScreen()
        is HomePage.Help -> featuresMediator.getHelpTabScreen()
        is HomePage.Profile -> featuresMediator.getProfileTabScreen(this)
    }
}
