/*
 * Builds the NFC reader store, restoring its state from a saved-state keeper when one exists and
 * otherwise deriving it from the injected screen model. The store delegates to an MVIKotlin store
 * and overrides dispose so the keeper is also unregistered. It is registered with the keeper right
 * after creation so its state can be saved later.
 */
package ru.renremex.gorodpay.addtransportcard.domain.nfcreader

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isPodorozhnikTransportCard
import ru.renremex.gorodpay.core.domain.nfc.nfcvalidator.MifareValidator
import ru.renremex.gorodpay.core.domain.nfc.nfcvalidator.PodorozhnikValidator

/**
 * The same key is used to read and to register the state, so saved state comes back to this store.
 */
private const val STORE_STATE = "fragment_nfc_reader_store_state"

internal class NfcReaderStoreFactory @Inject constructor(
	private val storeFactory: StoreFactory,
	private val stateKeeper: SavedStateKeeper,
	private val executor: NfcReaderExecutor,
	private val initialModel: NfcReaderScreenModel,
) {
	fun create(): NfcReaderStore {
		val storeName = this::class.java.name

		val savedState = stateKeeper.get<NfcReaderStore.State>(STORE_STATE)
			?: NfcReaderStore.State(
				cardType = initialModel.cardType,
				tagValidator = if (initialModel.cardType.isPodorozhnikTransportCard())
					PodorozhnikValidator()
				else
					MifareValidator(),
				flowType = initialModel.screenFlowType
			)

		val reducer = NfcReaderReducer()

		val storeDelegate = storeFactory.create(
			name = storeName,
			initialState = savedState,
			bootstrapper = SimpleBootstrapper(NfcReaderStore.Action.Init),
			executorFactory = { executor },
			reducer = reducer
		)

		val createdStore = object : NfcReaderStore, Store<NfcReaderStore.Intent, NfcReaderStore.State, NfcReaderStore.Label> by storeDelegate {
			override fun dispose() {
				storeDelegate.dispose()
				stateKeeper.unregister()
			}
		}

		registerStateKeeper(createdStore)

		return createdStore
	}

	private fun registerStateKeeper(store: NfcReaderStore) {
		stateKeeper.register(store, STORE_STATE) {
			state
		}
	}
}
