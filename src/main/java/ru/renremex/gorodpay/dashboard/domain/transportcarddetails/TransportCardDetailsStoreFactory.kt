/*
 * Builds the transport card details store from MVIKotlin parts and ties its state to a saved-state
 * keeper. The initial state comes from saved state when present, otherwise from the card passed
 * in. A bootstrapper fires the initial-info action on start, and the injected executor and a new
 * reducer handle the work. The returned store delegates everything to the created one and also
 * unregisters the keeper on disposal.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore.Action
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore.Intent
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore.Label
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore.State
import javax.inject.Inject

/**
 * Key under which state is both read at creation and saved, so the two uses must stay the same.
 */
private const val TRANSPORT_CARD_STORE_STATE = "transport_card_store_state"

// фабрика стора и связанных с ним сущностей
internal class TransportCardDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: TransportCardDetailsExecutor,
    private val initialModel: TransportCardDetailsScreenModel
) {
    fun create(): TransportCardDetailsStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(Action.GetInitialTransportCardDetailsInfo),
            executorFactory = { executor },
            reducer = TransportCardDetailsReducer()
        )
        // Only dispose is overridden, so that the keeper is released together with the store.
        return object : TransportCardDetailsStore, Store<Intent, State, Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also {
            registerStateKeeper(it)
        }
    }

    private fun getInitialState(): TransportCardDetailsStore.State {
        return stateKeeper.get(TRANSPORT_CARD_STORE_STATE) ?: TransportCardDetailsStore.State(
            // если стейт сторы не сохранён, то устанавливаем дефолтные значения
            transportCard = initialModel.transportCard
        )
    }

    /**
     * The saving lambda returns the store's current state, and getInitialState reads it back under
     * the same key on the next creation.
     */
    private fun registerStateKeeper(store: TransportCardDetailsStore) {
        stateKeeper.register(
            store = store,
            key = TRANSPORT_CARD_STORE_STATE,
            stateProvider = { state }
        )
    }
}
