/*
 * Builds the store for choosing how to add a card and keeps its state across recreation. create()
 * takes as initial state the State saved under STORE_STATE if one exists, otherwise it builds one
 * from the injected screen model. It wires the injected executor, a new reducer and a bootstrapper
 * that fires Init. It then wraps the store so that dispose also unregisters the state keeper, and
 * registers the wrapper so its current state gets saved.
 */
package ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeStore.Action
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeStore.Intent
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeStore.Label
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeStore.State
import javax.inject.Inject

private const val STORE_STATE = "fragment_choosing_add_card_type_store_state"

class ChoosingAddCardTypeStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: ChoosingAddCardTypeExecutor,
    private val initialModel: ChoosingAddCardTypeScreenModel,
) {

    fun create(): ChoosingAddCardTypeStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = getInitialModel(),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = ChoosingAddCardTypeReducer()
        )
        // Delegation keeps all Store behaviour and adds the feature interface plus the extra
        // dispose step.
        return object : ChoosingAddCardTypeStore, Store<Intent, State, Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(it) }
    }

    private fun getInitialModel(): State =
        (stateKeeper.get(STORE_STATE) as State?) ?: State(
            menuItems = buildList(initialModel.registrationFlowTypes),
            cardType = initialModel.flowType
        )

    private fun registerStateKeeper(store: ChoosingAddCardTypeStore) {
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
