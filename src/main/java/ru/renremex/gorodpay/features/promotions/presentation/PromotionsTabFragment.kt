/*
 * Defines the promotions tab as a flow container. promotionsTab creates a screen keyed by
 * PROMOTIONS_FLOW_TAG that hosts PromotionsTabFragment. That fragment takes its Cicerone from
 * injection and, once its view exists, routes to the promotions screen.
 */
package ru.renremex.gorodpay.features.promotions.presentation

import android.os.Bundle
import android.view.View
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone
import ru.renremex.gorodpay.navigation.FlowFragment

/**
 * Used as both the screen key and the container tag, so both refer to the same flow.
 */
internal const val PROMOTIONS_FLOW_TAG = "PromotionsFlow"

internal fun promotionsTab(): FragmentScreen =
    FragmentScreen(
        key = PROMOTIONS_FLOW_TAG,
    ) {
        PromotionsTabFragment()
    }

@AndroidEntryPoint(FlowFragment::class)
internal class PromotionsTabFragment :
    Hilt_PromotionsTabFragment<AppRouter>() {

    @Inject lateinit var flowCiceroneGlobal: FlowCicerone<AppRouter>

    override val flowCicerone by unsafeLazy { flowCiceroneGlobal }
    override val containerTag = PROMOTIONS_FLOW_TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        router().backToOrNewRootChain(promotionsScreen())
    }
}
