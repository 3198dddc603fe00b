/*
 * Builds the home store from injected parts and starts it from a saved state if one exists, or
 * else from the model's start page. The returned store delegates to the built one. It is
 * registered with the state keeper right after creation, so its state is saved under one key until
 * it is disposed.
 */
package ru.renremex.gorodpay.features.home.domain

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val HOME_STORE_STATE = "home_store_state"

class HomeStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: HomeExecutor,
    private val initialModel: HomeScreenModel,
) {

    fun create(): HomeStore {
        val store = storeFactory.create<
                HomeStore.Intent,
                HomeStore.Action,
                HomeStore.Result,
                HomeStore.State,
                HomeStore.Label
                >(
            name = javaClass.name,
            initialState = stateKeeper.get(HOME_STORE_STATE) ?: HomeStore.State(initialModel.pageOnStart),
            bootstrapper = SimpleBootstrapper(HomeStore.Action.Init),
            executorFactory = { executor },
            reducer = HomeReducer(),
        )

        return object : HomeStore, Store<HomeStore.Intent, HomeStore.State, HomeStore.Label> by store {
            // Disposing the store also stops saving its state
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.also {
            registerStateKeeper(it)
        }
    }

    private fun registerStateKeeper(store: HomeStore) {
        // The lambda reads the store's state when saving happens, not at registration.
        stateKeeper.register(store, HOME_STORE_STATE) { state }
    }
}
