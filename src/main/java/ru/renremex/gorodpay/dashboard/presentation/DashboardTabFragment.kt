/*
 * Hosts the dashboard navigation flow in its own container, using a FlowCicerone supplied by Hilt.
 * When its view is created, it reads the HomePage.Dashboard arguments set by dashboardTab and
 * starts the dashboard screen chain with their start screen.
 */
package ru.renremex.gorodpay.dashboard.presentation

import android.os.Bundle
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.dashboard.domain.main.DashboardScreenModel
import ru.renremex.gorodpay.dashboard.presentation.main.dashboardScreen
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone
import ru.renremex.gorodpay.navigation.FlowFragment

@AndroidEntryPoint(FlowFragment::class)
class DashboardTabFragment :
    Hilt_DashboardTabFragment<AppRouter>() {

    @Inject
    lateinit var flowCiceroneGlobal: FlowCicerone<AppRouter>

    /**
     * The lazy delegate reads flowCiceroneGlobal only on first access. Access before Hilt
     * injection would hit the uninitialized lateinit field and throw.
     */
    override val flowCicerone: FlowCicerone<AppRouter> by unsafeLazy {
        flowCiceroneGlobal
    }
    /**
     * Same string as DASHBOARD_FLOW_TAG, the key dashboardTab gives this fragment's screen.
     */
    override val containerTag: String = "DashboardFlow"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = getArgs<HomePage.Dashboard>()
        // This runs each time the view is created, so the call to backToOrNewRootChain is repeated
        // after the view is recreated.
        router().backToOrNewRootChain(dashboardScreen(DashboardScreenModel(model.startScreen)))
    }
}
