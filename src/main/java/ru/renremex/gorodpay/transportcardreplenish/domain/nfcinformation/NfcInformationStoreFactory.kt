/*
 * Builds the screen's store, starting from a saved state when one exists and otherwise from the
 * injected screen model. The raw MVIKotlin store is wrapped by delegation, and only dispose is
 * overridden, so disposing the wrapper also drops the saved-state registration. The wrapper, not
 * the raw store, is both registered with the keeper and returned.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

private const val STORE_STATE = "fragment_nfc_information_store_state"

class NfcInformationStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: NfcInformationExecutor,
    private val initialModel: NfcInformationScreenModel
) {

    fun create(): NfcInformationStore {
        val store = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(STORE_STATE) ?: NfcInformationStore.State(
                information = initialModel.information,
                card = initialModel.card,
            ),
            executorFactory = { executor },
        )

        val wrappedStore = object : NfcInformationStore,
            Store<NfcInformationStore.Intent, NfcInformationStore.State, NfcInformationStore.Label> by store {

            // Also drops the saved state registration when the store goes away
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }

        // Registering the wrapper makes each save read the store's state at that moment.
        registerStateKeeper(wrappedStore)
        return wrappedStore
    }

    private fun registerStateKeeper(store: NfcInformationStore) {
        stateKeeper.register(
            store = store,
            key = STORE_STATE,
            stateProvider = { state },
        )
    }
}
