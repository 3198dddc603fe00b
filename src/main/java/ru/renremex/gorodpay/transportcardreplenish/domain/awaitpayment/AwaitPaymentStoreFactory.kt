/*
 * Builds the await-payment MVIKotlin store, restoring its state from the SavedStateKeeper when one
 * was saved and otherwise seeding it from the injected screen model. The returned store wraps the
 * delegate so that disposing it also unregisters the keeper, and the wrapper is then registered to
 * save its state under a fixed key.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_await_payment_store_state"

internal class AwaitPaymentStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: AwaitPaymentExecutor,
    private val initialModel: AwaitPaymentScreenModel
) {

    fun create(): AwaitPaymentStore {

        // Null when nothing was saved under the key, which makes the store start from the initial
        // model's result and invoice id.
        val savedState = stateKeeper.get<AwaitPaymentStore.State>(STORE_STATE)

        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = savedState ?: AwaitPaymentStore.State(
                resultModel = initialModel.resultModel,
                invoiceId = initialModel.invoiceId
            ),
            bootstrapper = SimpleBootstrapper(AwaitPaymentStore.Action.Init),
            executorFactory = { executor },
            reducer = AwaitPaymentReducer()
        )

        return object : AwaitPaymentStore,
            Store<AwaitPaymentStore.Intent, AwaitPaymentStore.State, AwaitPaymentStore.Label> by storeDelegate {
            // Saved state is no longer tracked once the store is disposed
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    private fun registerStateKeeper(store: AwaitPaymentStore) {
        // The lambda reads state when saving happens, so the latest state is stored rather than
        // the state at creation.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
