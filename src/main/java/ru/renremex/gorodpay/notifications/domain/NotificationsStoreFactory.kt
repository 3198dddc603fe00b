/*
 * Builds the NotificationsStore on top of MVIKotlin's StoreFactory. It starts from the state saved
 * in SavedStateKeeper under STORE_STATE, or from a fresh State when none is saved. The Init action
 * is sent on bootstrap. The injected executor and NotificationsReducer do the work. The returned
 * store is registered with the keeper so its state can be saved again, and disposing the store
 * also unregisters it.
 */
package ru.renremex.gorodpay.notifications.domain

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

/**
 * The key used both to read the saved state and to register the store for saving.
 */
private const val STORE_STATE = "fragment_notifications_list_store_state"

internal class NotificationsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: NotificationsExecutor
) {
    fun create(): NotificationsStore {
        val storeName =
            this::class.java.name

        // A missing entry casts to null and falls back to a default State.
        val savedState =
            stateKeeper.get(STORE_STATE) as NotificationsStore.State?

        val initialState =
            savedState ?: NotificationsStore.State()

        val storeDelegate =
            storeFactory.create(
                name = storeName,
                initialState = initialState,
                bootstrapper =
                SimpleBootstrapper(NotificationsStore.Action.Init),
                executorFactory =
                {
                    executor
                },
                reducer = NotificationsReducer()
            )

        return object : NotificationsStore,
            Store<NotificationsStore.Intent, NotificationsStore.State, NotificationsStore.Label> by
            storeDelegate {
            // Unregistering after disposing stops the keeper from reading state from a dead store.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { store -> registerStateKeeper(store) }
    }

    private fun registerStateKeeper(store: NotificationsStore) {
        // Registers the store under STORE_STATE; the lambda returns the state to save.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
