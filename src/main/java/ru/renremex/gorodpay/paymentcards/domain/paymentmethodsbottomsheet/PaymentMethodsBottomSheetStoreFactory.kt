/*
 * Builds the store behind the payment-methods bottom sheet on MVIKotlin. Its state comes from a
 * previously saved state if one exists, else from the injected initial model. The bootstrapper
 * dispatches LoadMethods when the store starts. The returned store is registered with the state
 * keeper right away, and its dispose also unregisters it.
 */
package ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

/**
 * One key is used both to read the saved state and to register the store for saving, so both uses
 * must share this constant.
 */
private const val PAYMENT_CARDS_BOTTOM_SHEET_STORE_STATE = "fragment_payment_methods_bottom_sheet_store_state"

class PaymentMethodsBottomSheetStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: PaymentMethodsBottomSheetExecutor,
    private val initialModel: PaymentMethodsBottomSheetModel
) {
    fun create(): PaymentMethodsBottomSheetStore {
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(PaymentMethodsBottomSheetStore.Action.LoadMethods),
            executorFactory = { executor },
            reducer = PaymentMethodsBottomSheetReducer()
        )
        // Anonymous wrapper forwards every Store call to storeDelegate and overrides only dispose.
        return object : PaymentMethodsBottomSheetStore,
            Store<PaymentMethodsBottomSheetStore.Intent, PaymentMethodsBottomSheetStore.State, PaymentMethodsBottomSheetStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    /**
     * Saved state always wins, and the five model fields are copied only when the keeper holds
     * nothing under the key.
     */
    private fun getInitialState(): PaymentMethodsBottomSheetStore.State =
        stateKeeper.get(
            PAYMENT_CARDS_BOTTOM_SHEET_STORE_STATE
        ) ?: PaymentMethodsBottomSheetStore.State(
            availablePaymentTypes = initialModel.availablePaymentTypes,
            currentPaymentId = initialModel.currentPaymentId,
            isShowAlertBanner = initialModel.isShowAlertBanner,
            alertTitle = initialModel.alertTitle,
            alertText = initialModel.alertText
        )

    private fun registerStateKeeper(store: PaymentMethodsBottomSheetStore) {
        stateKeeper.register(
            store = store,
            key = PAYMENT_CARDS_BOTTOM_SHEET_STORE_STATE
        ) {
            // Evaluated when saving happens, so it captures the store's latest state rather than
            // the initial one.
            state
        }
    }
}
