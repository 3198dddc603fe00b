/*
 * Builds the MVIKotlin store for the purchase confirmation screen and ties its state to a
 * SavedStateKeeper. create starts from state saved under STORE_STATE when there is one. Otherwise
 * it copies every field of the injected screen model into a new State. The returned store
 * delegates to the built store, registers with the keeper so its state is saved, and also
 * unregisters the keeper on dispose. No bootstrapper is set, so work starts only from intents,
 * which the injected executor handles and ConfirmPurchaseReducer reduces.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

/**
 * The read in create and the registration both use this key, so what is saved is what gets
 * restored.
 */
private const val STORE_STATE = "fragment_confirm_purchase_store_state"
internal class ConfirmPurchaseStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: ConfirmPurchaseExecutor,
    private val initialModel: ConfirmPurchaseScreenModel
){

    /**
     * A saved state wins over the injected model, so a recreated screen shows the saved values.
     * The executor factory always returns the same injected executor instance.
     */
    fun create(): ConfirmPurchaseStore {
        // When nothing is saved, the cast yields null, and the model-based state is used instead.
        val savedState = stateKeeper.get(STORE_STATE) as ConfirmPurchaseStore.State?
        val store = storeFactory.create<
                ConfirmPurchaseStore.Intent,
                Nothing,
                ConfirmPurchaseStore.Result,
                ConfirmPurchaseStore.State,
                ConfirmPurchaseStore.Label>(
            name = this::class.java.name,
            initialState = savedState ?: ConfirmPurchaseStore.State(
                bankCard = initialModel.bankCard,
                ordinalTicketId = initialModel.ordinalTicketId,
                privilegeTicketId = initialModel.privilegeTicketId,
                ticketName = initialModel.ticketName,
                ticketDescription = initialModel.ticketDescription,
                ticketPeriodType = initialModel.ticketPeriodType,
                ticketPeriodQnt = initialModel.ticketPeriodQnt,
                ticketActivationType = initialModel.ticketActivationType,
                ticketPrice = initialModel.ticketPrice,
                isPrivilegeTicket = initialModel.isPrivilegeTicket,
                privilegeActivationDate = initialModel.privilegeActivationDate,
                paymentData = initialModel.paymentData
            ),
            bootstrapper = null,
            executorFactory = { executor },
            reducer = ConfirmPurchaseReducer()
        )

        return object : ConfirmPurchaseStore, Store<
                ConfirmPurchaseStore.Intent,
                ConfirmPurchaseStore.State,
                ConfirmPurchaseStore.Label> by store {
            // Disposing the store also stops saving its state
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    /**
     * map selects the store's whole current state as the value the keeper saves under STORE_STATE.
     */
    private fun registerStateKeeper(store: ConfirmPurchaseStore) {
        stateKeeper.register(
            store = store,
            key = STORE_STATE,
            stateProvider = ConfirmPurchaseStore::state,
        )
    }
}
