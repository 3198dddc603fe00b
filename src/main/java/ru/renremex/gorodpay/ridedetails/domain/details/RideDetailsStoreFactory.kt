/*
 * Builds the ride details store and keeps its state when the screen is recreated. The initial
 * state comes from the saved state keeper if one exists, and otherwise from the screen model. The
 * bootstrapper dispatches LoadRideInfo once at startup. The returned store delegates to an
 * MVIKotlin store, registers with the keeper right after creation and unregisters when it is
 * disposed.
 */
package ru.renremex.gorodpay.ridedetails.domain.details

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

/**
 * Saving and restoring both use this key, so they must match.
 */
private const val RIDE_DETAILS_STORE_STATE = "ride_details_store_state"

internal class RideDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val initialModel: RideDetailsScreenModel,
    private val executor: RideDetailsExecutor,
) {

    fun create(): RideDetailsStore {
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(RideDetailsStore.Action.LoadRideInfo),
            executorFactory = { executor },
            reducer = RideDetailsReducer(),
        )
        return object : RideDetailsStore,
            Store<RideDetailsStore.Intent, RideDetailsStore.State, RideDetailsStore.Label> by storeDelegate {

            override fun dispose() {
                storeDelegate.dispose()
                // Stop saving the state once the store is gone
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    /**
     * A saved state takes priority, so ride info and loading status survive recreation instead of
     * being reset from the screen model.
     */
    private fun getInitialState(): RideDetailsStore.State = stateKeeper.get(RIDE_DETAILS_STORE_STATE)
        ?: RideDetailsStore.State(
            cardId = initialModel.cardId,
            cardType = initialModel.cardType,
            ticketNumber = initialModel.ticketNumber,
            dbsProgram = initialModel.dbsProgram,
            aggregationId = initialModel.aggregationId,
            isQrRideDetails = initialModel.isQrRideDetails,
        )

    private fun registerStateKeeper(store: RideDetailsStore) {
        // The lambda reads the store's current state each time the keeper saves.
        stateKeeper.register(store, RIDE_DETAILS_STORE_STATE) { state }
    }
}
