/*
 * Builds the MVIKotlin store for the card requisites entry screen and ties it to SavedStateKeeper.
 * The initial state is either a state saved earlier under STORE_STATE or one built from the
 * injected screen model. The bootstrapper sends Action.Init to the injected executor, and
 * EnteringCardRequisitesReducer applies its results. The returned store delegates everything to
 * the created store. It is registered with the keeper right after creation so its state can be
 * saved, and it unregisters itself when disposed.
 */
package ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesStore.Intent
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesStore.Label
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesStore.State
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isPodorozhnikTransportCard
import ru.renremex.gorodpay.core.domain.source.datasource.HexString
import ru.renremex.gorodpay.coreui.state.ActionState

/**
 * Key under which the store state is both saved and restored, so getInitialState and
 * registerStateKeeper must use the same value.
 */
private const val STORE_STATE = "fragment_entering_card_requisites_store_state"

internal class EnteringCardRequisitesStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: EnteringCardRequisitesExecutor,
    private val initialModel: EnteringCardRequisitesScreenModel,
) {

    fun create(): EnteringCardRequisitesStore {
        // The executor factory hands back the same injected executor instance on every call
        // instead of creating a new one.
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(EnteringCardRequisitesStore.Action.Init),
            executorFactory = { executor },
            reducer = EnteringCardRequisitesReducer()
        )
        val store = object : EnteringCardRequisitesStore,
            Store<Intent, State, Label> by storeDelegate {
            // Dispose is overridden so the keeper stops holding this store once the store itself
            // is disposed.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }
        registerStateKeeper(store)

        return store
    }

    private fun getInitialState(): State {
        // A saved state takes priority over the screen model, so after restoration the number and
        // the action state are not recomputed.
        return stateKeeper.get<State>(STORE_STATE)
            ?: with(initialModel) {
                // Manual entry starts with an empty number and validation unavailable; a scanned
                // number that can be shown makes validation available at once.
                val formattedCardNumber = scannedCardNumber?.let { cardNumber ->
                    formatScannedCardNumber(
                        cardNumber,
                        cardType
                    )
                }.orEmpty()
                State(
                    formattedCardNumber,
                    cardType = cardType,
                    registrationFlowType = registrationType,
                    screenType = screenType,
                    actionButtonState = if (formattedCardNumber.isEmpty()) {
                        ActionState.NOT_AVAILABLE
                    } else ActionState.AVAILABLE
                )
            }
    }

    private fun formatScannedCardNumber(cardNumber: String, cardType: TransportCardType): String {
        // For Podorozhnik cards the scanned text goes through HexString.toDecimalOrNull and is
        // shown in decimal, or as an empty number when it does not convert; every other type
        // keeps the text as scanned.
        return if (cardType.isPodorozhnikTransportCard()) {
            HexString(cardNumber).toDecimalOrNull()?.toString().orEmpty()
        } else {
            cardNumber
        }
    }

    private fun registerStateKeeper(
        store: EnteringCardRequisitesStore,
    ) {
        stateKeeper.register(
            store = store,
            key = STORE_STATE,
            stateProvider = { state },
        )
    }
}
