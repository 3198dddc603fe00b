/*
 * Builds the solvency-check MVI store, starting from saved state when the keeper has some and
 * otherwise from the screen model's card. At start the bootstrapper dispatches
 * LoadSolvencyCheckInfo to the injected executor, and SolvencyCheckReducer applies the results.
 * The returned store forwards every call to the MVIKotlin store, registers its state with the
 * keeper, and unregisters it on dispose.
 */
package ru.renremex.gorodpay.solvencycheck.domain

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckStore.Action
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckStore.Intent
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckStore.Label
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckStore.State

private const val SOLVENCY_CHECK_STORE_STATE = "solvency_check_store_state"

internal class SolvencyCheckStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: SolvencyCheckExecutor,
    private val initialModel: SolvencyCheckScreenModel
) {
    fun create(): SolvencyCheckStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(SOLVENCY_CHECK_STORE_STATE)
                ?: State(maskedCardNumber = initialModel.maskedNumber, cardId = initialModel.cardId),
            bootstrapper = SimpleBootstrapper(Action.LoadSolvencyCheckInfo),
            executorFactory = { executor },
            reducer = SolvencyCheckReducer()
        )
        return object : SolvencyCheckStore, Store<Intent, State, Label> by storeDelegate {
            // Besides disposing the delegate, this also unregisters from the keeper so the state
            // is no longer kept.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    private fun registerStateKeeper(store: SolvencyCheckStore) {
        // Stores the whole State under the same key that create reads back.
        stateKeeper.register(store, SOLVENCY_CHECK_STORE_STATE) { state }
    }
}
