/*
 * Builds the MVIKotlin store for the ticket-purchase screen. Its starting state comes from the
 * SavedStateKeeper entry under STORE_STATE, or, if none, from the injected BuyTicketScreenModel.
 * The store is wrapped so that disposing it also unregisters the keeper, and the wrapper is
 * registered before create returns it.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

class BuyTicketStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: BuyTicketExecutor,
    private val initialModel: BuyTicketScreenModel,
) {
    fun create(): BuyTicketStore {
        val storeDelegate: Store<BuyTicketStore.Intent, BuyTicketStore.State, BuyTicketStore.Label> = storeFactory.create(
            name = javaClass.name,
            initialState = stateKeeper.get(STORE_STATE) ?: BuyTicketStore.State(
                toBuyInfo = initialModel.toBuyInfo,
                backBuyInfo = initialModel.backBuyInfo,
                toTicketProvider = initialModel.toTicketProvider,
                backTicketProvider = initialModel.backTicketProvider,
                isBackTicketAvailable = initialModel.isBackTicketAvailable,
                email = initialModel.email,
            ),
            bootstrapper = SimpleBootstrapper(BuyTicketStore.Action.Init),
            executorFactory = { executor },
            reducer = BuyTicketReducer(),
        )

        // При уничтожении стора снимаем его с сохранения состояния
        val store = object : BuyTicketStore,
            Store<BuyTicketStore.Intent, BuyTicketStore.State, BuyTicketStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }

        registerStateKeeper(store)

        return store
    }

    private fun registerStateKeeper(store: BuyTicketStore) {
        // The keeper saves whatever the store's state is at that moment, under STORE_STATE.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}

private const val STORE_STATE = "fragment_buy_ticket_store_state"
