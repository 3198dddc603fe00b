/*
 * Builds the change-route-points store. Its initial state comes from the saved-state keeper when a
 * copy is saved under STORE_STATE. Otherwise it comes from the injected screen model's route
 * points and region id. The returned store forwards everything to the factory-made store, which
 * uses the injected executor and a new reducer. The store is then registered with the keeper so
 * its state is saved, and disposing it also unregisters the keeper.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.features.map.domain.dto.toRoutePointsList
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsStore.Intent
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsStore.Label
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsStore.State

class ChangeRoutePointsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: ChangeRoutePointsExecutor,
    private val initialModel: ChangeRoutePointsScreenModel
) {

    fun create(): ChangeRoutePointsStore {
        val storeDelegate = storeFactory.create(
            name = this@ChangeRoutePointsStoreFactory::class.java.name,
            initialState = getInitialState(),
            executorFactory = { executor },
            reducer = ChangeRoutePointsReducer()
        )
        return object : ChangeRoutePointsStore,
            Store<Intent, State, Label> by storeDelegate {
            // Stop saving the state once the store is gone
            override fun dispose() {
                // The delegate is disposed first, then the keeper is unregistered, so no state is
                // saved after the store is gone.
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { store ->
            registerStateKeeper(store)
        }
    }

    /**
     * A saved state wins over the screen model, so a restored screen keeps its reordered points
     * instead of falling back to the initial ones.
     */
    private fun getInitialState(): State =
        stateKeeper.get(STORE_STATE)
            ?: State(
                initialModel.routePoints.toRoutePointsList(),
                initialModel.regionId
            )

    private fun registerStateKeeper(store: ChangeRoutePointsStore) {
        // The lambda reads the store's state when saving happens, so the latest state is stored,
        // not the one from creation.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
