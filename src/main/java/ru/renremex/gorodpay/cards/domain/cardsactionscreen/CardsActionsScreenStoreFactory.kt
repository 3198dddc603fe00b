/*
 * Builds the card actions store on MVIKotlin's StoreFactory and seeds it with the saved State when
 * the keeper holds one. The store is wrapped so that disposing it also unregisters the saved-state
 * keeper. The keeper is registered right after construction through also, so it can read the live
 * state under the same key used for restoring.
 */
package ru.renremex.gorodpay.cards.domain.cardsactionscreen

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenStore.Intent
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenStore.Label
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenStore.State
import javax.inject.Inject

/**
 * The same key is passed to get and register; otherwise a saved state would never be found on
 * restore.
 */
private const val STORE_STATE = "fragment_action_full_screen_store_state"

internal class CardsActionsScreenStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: CardsActionsScreenExecutor,
) {

    fun create(): CardsActionsScreenStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(key = STORE_STATE) ?: State,
            executorFactory = { executor },
        )
        return object : CardsActionsScreenStore,
            Store<Intent, State, Label> by storeDelegate {
            // Saved state must stop being tracked once the store is gone
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    private fun registerStateKeeper(store: CardsActionsScreenStore) {
        // The lambda runs whenever the keeper saves, so it returns the state current at that
        // moment rather than a snapshot taken here.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
