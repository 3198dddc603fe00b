/*
 * Builds the MVIKotlin store for the replenish screen, restoring saved state when there is one and
 * otherwise deriving it from the screen model. The bootstrapper sends Action.Init to the injected
 * executor at start, and EcartaReplenishReducer applies the results. The returned store wraps the
 * delegate so that disposal also unregisters the state keeper. The keeper is registered right
 * after creation and reads the store's current state when saving.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore.Action
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore.Intent
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore.Label
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore.State

private const val STORE_STATE = "fragment_ecarta_replenish_store_state"

internal class EcartaReplenishStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: EcartaReplenishExecutor,
    private val initialModel: EcartaReplenishScreenModel,
) {
    fun create(): EcartaReplenishStore {
        val storeDelegate = storeFactory.create(
            name = this@EcartaReplenishStoreFactory::class.java.name,
            initialState = stateKeeper.get<State>(STORE_STATE) ?: State(
                selectedTariffType = getInitialSelectedTariffType(initialModel),
                transportCard = initialModel.transportCard,
                transportCardBalance = initialModel.transportCardBalance,
                availableTariffs = initialModel.availableTariffs,
                currentTariffs = initialModel.currentTariffs,
                selectedTicketTariff = getInitialSelectedTicketTariff(initialModel),
            ),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = EcartaReplenishReducer()
        )
        return object : EcartaReplenishStore, Store<Intent, State, Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                // Unregistering after disposal stops the keeper from reading state from a disposed
                // store later.
                stateKeeper.unregister()
            }
        }.apply {
            registerStateKeeper(this)
        }
    }

    private fun registerStateKeeper(store: EcartaReplenishStore) {
        stateKeeper.register(store, STORE_STATE) { state }
    }

    /**
     * Picks Wallet when every current tariff is a wallet. This includes an empty list, because all
     * returns true on no elements, so no current tariffs also yields Wallet.
     */
    private fun getInitialSelectedTariffType(
        initialModel: EcartaReplenishScreenModel,
    ) = if (initialModel.currentTariffs.all { it.isWallet }) EcartaTariffType.Wallet else EcartaTariffType.Ticket

    private fun getInitialSelectedTicketTariff(
        initialModel: EcartaReplenishScreenModel,
    ) = if (initialModel.currentTariffs.size == 1 && !initialModel.currentTariffs.first().isWallet) {
        initialModel.currentTariffs.first()
    } else {
        null
    }
}
