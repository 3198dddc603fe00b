/*
 * Builds the MVIKotlin store for the bank card details screen and ties it to saved-state handling.
 * The initial state comes from a previously saved snapshot when one exists, otherwise from the
 * injected screen model. The returned store delegates everything to the framework store except
 * dispose, which also unregisters the state keeper. Registration happens right after creation,
 * under the same key that getInitialState reads.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val HISTORY_STORE_STATE = "history_store_state"

internal class BankCardDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: BankCardDetailsExecutor,
    private val initialModel: BankCardDetailsScreenModel,
) {
    fun create(): BankCardDetailsStore {
        // On start the bootstrapper dispatches Init once; executorFactory hands back the single
        // injected executor on every call.
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(BankCardDetailsStore.Action.Init),
            executorFactory = { executor },
            reducer = BankCardDetailsReducer()
        )
        return object : BankCardDetailsStore,
            Store<BankCardDetailsStore.Intent, BankCardDetailsStore.State, BankCardDetailsStore.Label> by storeDelegate {

            // Unregistering here keeps the keeper from saving state of a disposed store.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(it) }
    }

    /**
     * A saved snapshot always wins; otherwise debt, summary and tickets are copied out of the
     * model's bankCard.
     */
    private fun getInitialState(): BankCardDetailsStore.State =
        stateKeeper.get<BankCardDetailsStore.State>(HISTORY_STORE_STATE) ?:
            BankCardDetailsStore.State(
                bankCard = initialModel.bankCard,
                debt = initialModel.bankCard.debt,
                monthSummary = initialModel.bankCard.summary,
                ticketSummary = initialModel.bankCard.tickets,
            )

    /**
     * The lambda reads the store's current state at save time, not at registration.
     */
    private fun registerStateKeeper(historyStore: BankCardDetailsStore) {
        stateKeeper.register(
            historyStore,
            HISTORY_STORE_STATE
        ) { state }
    }
}
