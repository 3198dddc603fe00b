/*
 * Builds the replenish screen's MVIKotlin store and ties its state to a saved-state keeper. The
 * starting state is a snapshot saved under the key if one exists, else it is copied from the
 * injected screen model. The store is then registered so its current state can be saved, and
 * disposing it also unregisters the keeper.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

/**
 * The same key is used both to read and to register saved state, so the two uses must stay equal.
 */
private const val STORE_STATE = "transport_card_replenish_store_state"

internal class TransportCardReplenishStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: TransportCardReplenishExecutor,
    private val initialModel: TransportCardReplenishScreenModel
) {

    fun create(): TransportCardReplenishStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(TransportCardReplenishStore.Action.Init),
            executorFactory = { executor },
            reducer = TransportCardReplenishReducer()
        )
        // Forwards all store behaviour to the created store and overrides only dispose, so the
        // keeper is unregistered together with it.
        return object : TransportCardReplenishStore, Store<TransportCardReplenishStore.Intent, TransportCardReplenishStore.State, TransportCardReplenishStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.apply {
            registerStateKeeper(this)
        }
    }

    private fun getInitialState(): TransportCardReplenishStore.State =
        stateKeeper.get(key = STORE_STATE)
            ?: with(initialModel) {
                TransportCardReplenishStore.State(
                    transportCard = transportCard,
                    tariff = tariff,
                    isShowTransportCardDescription = showTransportCardDescription,
                    isShowTariffDescription = showTariffDescription,
                    paymentData = paymentData
                )
            }

    private fun registerStateKeeper(store: TransportCardReplenishStore) {
        stateKeeper.register(
            store = store,
            key = STORE_STATE
        ) {
            state
        }
    }

}
