/*
 * Assembles the receipt store. Its state starts from saved state or from the screen model, and its
 * bootstrapper starts receipt loading. It runs the injected executor and reducer, and it registers
 * with the state keeper so state survives recreation. Disposing the store also unregisters that
 * keeper.
 */
package ru.renremex.gorodpay.receipt.domain

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

private const val RECEIPT_STORE_STATE = "receipt_store_state"

internal class ReceiptStoreFactory @Inject constructor(
  private val storeFactory: StoreFactory,
  private val stateKeeper: SavedStateKeeper,
  private val initialModel: ReceiptScreenModel,

  private val executor: ReceiptExecutor,
) {

  fun create(): ReceiptStore {

    val store = storeFactory.create(
      name = this::class.java.name,
      initialState = getInitialState(),
      bootstrapper = SimpleBootstrapper(ReceiptStore.Action.LoadReceiptInfo),
      executorFactory = { executor },
      reducer = ReceiptReducer(),
    )

    val receiptStore = object :
      ReceiptStore,
      Store<ReceiptStore.Intent, ReceiptStore.State, ReceiptStore.Label> by store {

      // Every call goes to the built store, but dispose is wrapped so the state keeper is released
      // along with it.
      override fun dispose() {
        store.dispose()
        stateKeeper.unregister()
      }
    }

    registerStateKeeper(store = receiptStore)

    return receiptStore
  }

  private fun getInitialState(): ReceiptStore.State {
    // A state saved under this key takes priority over the screen model, so a restored screen
    // keeps its loaded data.
    val state = stateKeeper.get(RECEIPT_STORE_STATE) as ReceiptStore.State?

    return state ?: with(initialModel) {
      ReceiptStore.State(
        cardId = cardId,
        cardType = cardType,
        prepaidTicketId = prepaidTicketId,
        paymentStatus = paymentStatus,
        productStatus = productStatus,
        isRideReceipt = isRideReceipt,
        isInfoMessageVisible = isInfoMessageVisible
      )
    }
  }

  private fun registerStateKeeper(store: ReceiptStore) {
    stateKeeper.register(
      store = store,
      key = RECEIPT_STORE_STATE,
      stateProvider = { state }
    )
  }
}
