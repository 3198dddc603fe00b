/*
 * Executor that turns store intents into side effects. A back press publishes the Back label,
 * sheet expansion sends an analytics event, and init completion waits and then asks the view to
 * expand the bottom sheet. Its message type is Nothing, so it cannot dispatch messages and never
 * changes state.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.google.android.material.bottomsheet.BottomSheetBehavior

import javax.inject.Inject

import kotlinx.coroutines.delay

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsStore.Intent
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsStore.Label
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsStore.State

/**
 * Pause in milliseconds, as taken by delay, before the expand label is published.
 */
private const val INIT_DELAY = 100L

class RoutingPublicTransportDetailsExecutor @Inject constructor(
     dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<Intent, Nothing, State, Nothing, Label>(dispatchersProvider){

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when(intent) {
            is Intent.OnBackPressed -> {  publish(Label.Back) }
            Intent.OnBottomSheetExpanded -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRouteDetailsBshExpanded)
            }
            Intent.OnInitFinished -> processInitFinished()
        }
    }

    //после небольшой паузы переводим в полное разворачивание шторку
    private suspend fun processInitFinished() {
        // The delay suspends this intent's coroutine, so the label arrives 100 ms later, and not
        // at all if that coroutine is cancelled first.
        delay(INIT_DELAY)
        publish(Label.ChangeBottomSheetState(BottomSheetBehavior.STATE_EXPANDED))
    }
}
