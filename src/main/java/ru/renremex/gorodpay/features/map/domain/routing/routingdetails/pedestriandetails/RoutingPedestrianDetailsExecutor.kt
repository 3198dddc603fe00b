/*
 * Turns pedestrian route details intents into side effects. A back press publishes a Back label. A
 * bottom sheet expansion sends an analytics event. The init-finished intent waits INIT_DELAY, then
 * publishes a label asking the view to expand the bottom sheet. No messages are dispatched here,
 * so this executor never changes the state, and any other intent is ignored.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsStore.Intent
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsStore.Label
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsStore.State

class RoutingPedestrianDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager
) :
    SuspendDelegationExecutor<Intent, Nothing, State, Nothing, Label>(dispatchersProvider) {

    /**
     * Intents not matched by the branches below fall into the empty else branch and have no
     * effect.
     */
    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnBackPressed -> publish(Label.Back)
            is Intent.OnInitFinished -> processInitFinished()
            is Intent.OnBottomSheetExpanded -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRouteDetailsBshExpanded)
            }
            else -> {
                //do nothing
            }
        }
    }

    private suspend fun processInitFinished() {
        // delay counts milliseconds, so the wait is 100 ms before the view is told to move the
        // sheet to STATE_EXPANDED.
        delay(INIT_DELAY)
        publish(Label.ChangeBottomSheetState(BottomSheetBehavior.STATE_EXPANDED))
    }
}
