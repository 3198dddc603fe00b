/*
 * Builds the card-reordering MVIKotlin store, starting it from saved state if any exists and
 * otherwise from the injected screen model. create() reads the initial state first, then builds
 * the store, then wraps it and registers the wrapper so its state is saved under STORE_STATE.
 */
package ru.renremex.gorodpay.dashboard.domain.changingcardsorder

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.cards.domain.toCardOrderList
import ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.ChangingCardsOrderScreenModel

private const val STORE_STATE = "fragment_changing_cards_order_store_state"

internal class ChangingCardsOrderStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: ChangingCardsOrderExecutor,
    private val initialModel: ChangingCardsOrderScreenModel,
) {

    fun create(): ChangingCardsOrderStore {
        val store = storeFactory.create(
            name = this::class.java.name,
            initialState = getInitialState(),
            executorFactory = { executor },
            reducer = ChangingCardsOrderReducer(),
        )

        // Delegates every Store member to the built store, but dispose also unregisters the state
        // keeper, so that registration ends with the store.
        return object : ChangingCardsOrderStore, Store<ChangingCardsOrderStore.Intent, ChangingCardsOrderStore.State, ChangingCardsOrderStore.Label> by store {
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    private fun getInitialState(): ChangingCardsOrderStore.State {
        // With no saved state, both order lists are built from the same model cards, so old and
        // new orders start equal.
        return stateKeeper.get(STORE_STATE)
            ?: ChangingCardsOrderStore.State(
                cards = initialModel.cards.toCardOrderList(),
                changeCardsOrder = initialModel.cards.toCardOrderList(),
                virtualCardReference = initialModel.virtualCardReference,
            )
    }

    private fun registerStateKeeper(store: ChangingCardsOrderStore) {
        stateKeeper.register(
            store = store,
            stateProvider = ChangingCardsOrderStore::state,
            key = STORE_STATE,
        )
    }
}
