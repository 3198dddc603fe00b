/*
 * Builds the barcode scanner MVI store and seeds its state either from a saved snapshot or from
 * the screen model's scanner type. The store dispatches Action.Init through a bootstrapper, then
 * runs the injected executor and a new reducer. It is wrapped so that disposing it also
 * unregisters the state keeper. After creation, the store is registered with the keeper so its
 * current state is saved under STORE_STATE and can be read back by a later create call.
 */
package ru.renremex.gorodpay.barcodescanner.domain

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.barcodescanner.R
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore.Action
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore.Intent
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore.Label
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore.State
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.ScannerCardType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * The same key is used to read the saved state and to register the store, so the two must always
 * match.
 */
private const val STORE_STATE = "barcode_scanner_store_state"

class BarcodeScannerStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: BarcodeScannerExecutor,
    private val initialModel: BarcodeScannerScreenModel
) {

    fun create(): BarcodeScannerStore {
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = getInitialModel(),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = BarcodeScannerReducer()
        )
        // Every Store call is forwarded to the delegate by Kotlin delegation; only dispose is
        // overridden, to add the keeper cleanup.
        return object : BarcodeScannerStore,
            Store<Intent, State, Label> by storeDelegate {

            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also {
            // Registration happens only after the store exists, so getInitialModel has already
            // read any earlier snapshot before this store's state is saved.
            registerStateKeeper(it)
        }
    }

    private fun getInitialModel(): BarcodeScannerStore.State {
        // A saved state always wins, and initialModel is used only when nothing was saved. For
        // example, scannerCardType QRCODE yields the QR code title and message, while cardType is
        // copied unchanged.
        return (stateKeeper.get(STORE_STATE))
            ?: with(initialModel) {
                State(
                    title = when (scannerCardType) {
                        ScannerCardType.QRCODE -> ResourceString.Res(R.string.qrcode_scanner_default_title)
                        ScannerCardType.BARCODE -> ResourceString.Res(R.string.barcode_scanner_default_title)
                    },
                    message = when (scannerCardType) {
                        ScannerCardType.QRCODE -> ResourceString.Res(R.string.qrcode_scanner_default_message)
                        ScannerCardType.BARCODE -> ResourceString.Res(R.string.barcode_scanner_default_message)
                    },
                    scannerType = scannerCardType,
                    cardType = cardType
                )
            }
    }

    private fun registerStateKeeper(store: BarcodeScannerStore) {
        // The lambda reads the store's state when the keeper saves, not at registration time, so
        // the latest state is what gets stored.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
