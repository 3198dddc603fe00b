/*
 * Hosts the map tab flow. It exposes the injected FlowCicerone as flowCicerone and opens the main
 * map screen once its view exists.
 */
package ru.renremex.gorodpay.features.map.presentation

import android.os.Bundle
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone
import ru.renremex.gorodpay.navigation.FlowFragment

@AndroidEntryPoint(FlowFragment::class)
class MapTabFragment : Hilt_MapTabFragment<AppRouter>() {

    @Inject
    lateinit var flowCiceroneGlobal: FlowCicerone<AppRouter>
    override val flowCicerone by unsafeLazy { flowCiceroneGlobal }

    override val containerTag = MAP_FLOW_TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation and returns to the main map or starts a new root chain.
        router().backToOrNewRootChain(mainMapScreen())
    }

}
