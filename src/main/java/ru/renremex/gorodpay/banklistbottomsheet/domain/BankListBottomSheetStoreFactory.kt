/*
 * Builds the bank-list store. Its initial state is the saved state when one exists, or the
 * defaults otherwise. The bootstrapper sends Init once so the executor can start work, and the
 * reducer applies results. The returned object hands every call to the built store, but its
 * dispose also unregisters the state keeper.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

internal class BankListBottomSheetStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: BankListBottomSheetExecutor,
) {
    fun create(): BankListBottomSheetStore {
        val name = this::class.java.name
        val storeDelegate = storeFactory.create(
            name = name,
            initialState = stateKeeper.get(STORE_STATE) ?: BankListBottomSheetStore.State(),
            bootstrapper = SimpleBootstrapper(BankListBottomSheetStore.Action.Init),
            executorFactory = { executor },
            reducer = BankListBottomSheetReducer(),
        )
        val store = object : BankListBottomSheetStore, Store<BankListBottomSheetStore.Intent, BankListBottomSheetStore.State, BankListBottomSheetStore.Label> by storeDelegate {
            // Saved state is dropped together with the store
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }
        // Registering after the wrapper exists lets the keeper's lambda read the current state of
        // the returned store each time it saves.
        registerStateKeeper(store)

        return store
    }

    private fun registerStateKeeper(store: BankListBottomSheetStore) {
        stateKeeper.register(store, STORE_STATE) { store.state }
    }
}
