/*
 * Builds the payment methods MVI store and ties its state to a saved-state keeper. The store
 * starts with Action.Init and uses the same injected executor instance and a new reducer. The
 * returned wrapper registers state saving when it is created. On dispose, it disposes the delegate
 * first and then unregisters from the keeper.
 */
package ru.renremex.gorodpay.paymentcards.domain

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore.Action
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore.Intent
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore.Label
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore.State

class PaymentMethodsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: PaymentMethodsExecutor,
) {

    fun create(): PaymentMethodsStore {
        // The factory's class name serves as the store name.
        val storeId = this::class.java.name
        val storeDelegate = storeFactory.create(
            name = storeId,
            initialState = stateKeeper.get(STORE_STATE) ?: State(paymentMethods = emptyList()),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = PaymentMethodsReducer()
        )
        val store = object : PaymentMethodsStore, Store<Intent, State, Label> by storeDelegate {
            // Saved state is released together with the store
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }
        store.registerStateKeeper()
        return store
    }

    private fun PaymentMethodsStore.registerStateKeeper() {
        stateKeeper.register(
            store = this,
            key = STORE_STATE,
            stateProvider = { state }
        )
    }
}
