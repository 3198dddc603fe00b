/*
 * Hosts the help tab's navigation flow under the help flow tag. The flow Cicerone is read lazily,
 * so the injected field is touched only on first use.
 */
package ru.renremex.gorodpay.features.help.presentation

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone
import ru.renremex.gorodpay.navigation.FlowFragment

@AndroidEntryPoint(FlowFragment::class)
class HelpTabFragment : Hilt_HelpTabFragment<AppRouter>() {

    @Inject
    lateinit var flowCiceroneGlobal: FlowCicerone<AppRouter>
    override val flowCicerone: FlowCicerone<AppRouter> by unsafeLazy { flowCiceroneGlobal }

    override val containerTag = HELP_FLOW_TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on each view creation. The tab shows the help screen without its own toolbar.
        router().backToOrNewRootChain(helpScreen(isToolbarVisible = false))
    }
}
