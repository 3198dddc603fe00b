/*
 * Builds the MVIKotlin store for the extended-replenish screen and ties its state to
 * SavedStateKeeper. Creation starts from the State saved under STORE_STATE, or else from a new
 * State holding the screen model's card. The bootstrapper sends Action.Init to the injected
 * executor, and its results go through ExtendedReplenishReducer. The store is then registered for
 * saving under the same key, and disposing it also unregisters the keeper.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishStore.Action
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishStore.Intent
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishStore.Label
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishStore.State

import javax.inject.Inject

/**
 * The same key is used for reading the initial state and for registering the saver, so the two
 * must stay equal for restore to work.
 */
private const val STORE_STATE = "fragment_extended_replenish_store_state"

class ExtendedReplenishStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: ExtendedReplenishExecutor,
    private val initialModel: ExtendedReplenishScreenModel
)  {

    fun create(): ExtendedReplenishStore {
        // executorFactory hands back the one injected executor each time it is called.
        val storeDelegate = storeFactory.create(
            name = this@ExtendedReplenishStoreFactory.javaClass.name,
            initialState = stateKeeper.get(STORE_STATE) ?: State(card = initialModel.transportCard),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = ExtendedReplenishReducer()
        )
        // All Store members are delegated to storeDelegate, and only dispose is overridden.
        val store = object : ExtendedReplenishStore,
            Store<Intent, State, Label> by storeDelegate {

            override fun dispose() {
                // The delegate is disposed first, then the keeper is unregistered, so both always
                // happen together.
                storeDelegate.dispose()
                stateKeeper.unregister()
            }

        }

        // Registration runs before the store is returned, so its state can be saved as soon as
        // callers hold it.
        registerStateKeeper(store)
        return store
    }

    private fun registerStateKeeper(store: ExtendedReplenishStore) {
        with(stateKeeper) {
            register(store, STORE_STATE) { state }
        }
    }
}
