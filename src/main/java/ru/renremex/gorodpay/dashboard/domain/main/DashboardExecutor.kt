/*
 * Starts the dashboard's long-running observers and reacts to new push notifications and
 * municipality changes. Each observer runs in a child coroutine of one coroutineScope, so
 * executeAction suspends until every observer ends, and a failure in one cancels the others. The
 * state getter passed in is kept in a field so the inner collector classes can read the current
 * store state while they handle emissions.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.core.domain.model.settingsmodel.Municipality
import ru.renremex.gorodpay.core.domain.source.appsource.PushNotification
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitySetting

class DashboardExecutor {

    /**
     * Reading this before executeAction or executeIntent assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getState: () -> DashboardStore.State

    suspend fun executeAction(action: DashboardStore.Action, getState: () -> DashboardStore.State) {
        // Must be set before the collectors launch, because CollectToNewRegion reads it on every
        // emission.
        this.getState = getState
        val collectors = listOf<suspend () -> Unit>(
            { collectToNewPush() },
            { collectToNewRegion() },
            { observeActiveTickets() },
            { observeQrCodeActiveTickets() },
        )
        // Every observer runs in its own coroutine so they work in parallel
        coroutineScope {
            collectors.forEach { collector -> launch { collector() } }
        }
    }

    suspend fun executeIntent(intent: DashboardStore.Intent, getState: () -> DashboardStore.State) {
        this.getState = getState
        TODO()
    }

    private suspend fun checkAddedBankCards(): Unit = TODO()

    private suspend fun checkLatestAppVersionResponse(response: Any?, isForce: Boolean): Unit = TODO()

    private suspend fun refreshUnreadNotificationsCount(): Unit = TODO()

    private fun newPushNotifications(): Flow<PushNotification> = TODO()

    private suspend fun collectToNewPush() {
        // collectLatest cancels a refresh that is still running when a newer push arrives, so a
        // burst of pushes ends in one completed refresh.
        newPushNotifications().collectLatest(CollectToNewPush())
    }

    private inner class CollectToNewPush : suspend PushNotification.() -> Unit {
        override suspend fun invoke(notification: PushNotification) {
            refreshUnreadNotificationsCount()
        }
    }

    private fun currentMunicipality(): Flow<Municipality?> = TODO()

    private suspend fun collectToNewRegion() {
        // collect handles emissions one at a time, so a newly selected municipality waits until
        // the previous reload finishes.
        currentMunicipality().collect(CollectToNewRegion())
    }

    // Reloads all municipality-dependent settings when another municipality is selected
    private inner class CollectToNewRegion : FlowCollector<Municipality?> {
        override suspend fun emit(value: Municipality?) {
            // The current id comes from the settings already in state, for example settings id 5
            // with value id 5 skips the reload, while value id 7 reloads. A null value leaves the
            // existing settings untouched.
            val previousId = getState.invoke().municipalitySettings?.id
            if (value == null) return
            if (value.id == previousId) return

            // The loads run one after another in this order, and each finishes before the next
            // starts.
            getMunicipalitySettings(value.id)

            getMunicipalityTransportCardSettings()

            getMunicipalityRzdSettings(value.id)

            getMunicipalityQrCodeSettings(value = value)

            // Stories load with every flag at its default of false.
            loadStories(value.id)
        }
    }

    private suspend fun observeActiveTickets(): Unit = TODO()

    private suspend fun observeQrCodeActiveTickets(): Unit = TODO()

    private suspend fun getMunicipalitySettings(id: Long): Unit = TODO()

    private suspend fun getMunicipalityTransportCardSettings(): Unit = TODO()

    private suspend fun getMunicipalityRzdSettings(id: Long, forceRefresh: Boolean = false): Unit = TODO()

    private suspend fun getMunicipalityQrCodeSettings(
        value: Municipality,
        settings: MunicipalitySetting? = null,
        forceRefresh: Boolean = false,
    ): Unit = TODO()

    private suspend fun loadStories(
        id: Long?,
        isRefresh: Boolean = false,
        isForce: Boolean = false,
        isSilent: Boolean = false,
    ): Unit = TODO()
}
