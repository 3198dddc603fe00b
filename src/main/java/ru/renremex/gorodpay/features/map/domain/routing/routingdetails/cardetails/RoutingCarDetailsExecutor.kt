/*
 * Turns the car route details screen's intents into labels and analytics events, and never changes
 * the store state. When initialization finishes, it waits briefly and then asks for the bottom
 * sheet to be expanded. An expanded sheet sends an analytics event, and a back press is passed on
 * as a back label.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsStore.Intent
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsStore.Label
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsStore.State

/**
 * Pause in milliseconds between the init intent and the expand request.
 */
private const val INIT_DELAY = 100L

class RoutingCarDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<Intent, Any, State, Any, Label>(dispatchersProvider) {

    override suspend fun executeIntent(
        intent: Intent,
        getState: () -> State
    ) {
        // The when covers every Intent subtype, so a new subtype needs its own branch here.
        when (intent) {
            is Intent.OnInitFinished -> onInitFinished()
            is Intent.OnBottomSheetExpanded -> analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRouteDetailsBshExpanded)
            is Intent.OnBackPressed -> publish(Label.Back)
        }
    }

    /**
     * Suspends for INIT_DELAY, so the expand label arrives about 100 ms after OnInitFinished is
     * handled.
     */
    private suspend fun onInitFinished() {
        delay(INIT_DELAY)
        val label = Label.ChangeBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        publish(label)
    }
}
