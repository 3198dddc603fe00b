/*
 * Builds the place details store. Its initial state is the state saved under STORE_STATE if the
 * keeper holds one, otherwise a new State copied from the injected screen model. Intents go to the
 * injected executor and results go to a new PlaceDetailsReducer. The returned store wraps the
 * created one and is registered with the keeper right away, so its state is saved under the same
 * key that is read on creation.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_place_details_store_state"

class PlaceDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: PlaceDetailsExecutor,
    private val initialModel: PlaceDetailsScreenModel
) {

    fun create(): PlaceDetailsStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = (stateKeeper.get(STORE_STATE) as PlaceDetailsStore.State?) ?: PlaceDetailsStore.State(
                place = initialModel.place,
                isFavorite = initialModel.isFavorite,
                isFromAddFavoriteOnMap = initialModel.isFromAddFavoriteOnMap,
                isFromChoosePointOnMap = initialModel.isFromChoosePointOnMap
            ),
            executorFactory = { executor },
            reducer = PlaceDetailsReducer()
        )
        val store = object :
            PlaceDetailsStore,
            Store<PlaceDetailsStore.Intent, PlaceDetailsStore.State, PlaceDetailsStore.Label> by storeDelegate {
            // Disposes the wrapped store first and then unregisters, so the keeper no longer saves
            // the state of a disposed store.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }

        registerStateKeeper(store)

        return store
    }

    private fun registerStateKeeper(controller: PlaceDetailsStore) {
        // The saver returns the store's current state at the moment the keeper saves it.
        stateKeeper.register(
            store = controller,
            key = STORE_STATE,
            stateProvider = { state }
        )
    }
}
