/*
 * Builds the store behind the date-time bottom sheet. The library StoreFactory creates the inner
 * store, and the DateTimeBottomSheetReducer folds results into its state. Every intent goes to one
 * executor that hands it to the injected set of delegates. The returned store wraps the inner one
 * so that dispose also unregisters the saved-state keeper. create registers that wrapper, so its
 * current state is saved under STORE_STATE.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import java.util.Date
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.DateTimeBottomSheetModel

/**
 * The same key is used to read the state back in create and to register it for saving, so the two
 * must stay equal.
 */
private const val STORE_STATE = "fragment_date_time_bottom_sheet_store_state"

class DateTimeBottomSheetStoreFactory @Inject constructor(
    private val intentDelegates : @JvmSuppressWildcards Set<IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>>,
    private val dispatchers : DispatchersProvider,
    private val storeFactory: StoreFactory,
    private val stateKeeper : SavedStateKeeper,
    private val initialModel : DateTimeBottomSheetModel,
) {
    fun create(): DateTimeBottomSheetStore {
        // The initial state takes the first of these that exists: a saved state, the model's
        // presetDate, or the current time at the moment create runs.
        val storeDelegate = storeFactory.create(
            name = this@DateTimeBottomSheetStoreFactory::class.java.name,
            initialState = stateKeeper.get(STORE_STATE) ?: DateTimeBottomSheetStore.State(initialModel.presetDate ?: Date()),
            executorFactory = ::executors,
            reducer = DateTimeBottomSheetReducer(),
        )
        // Every Store member forwards to storeDelegate except dispose.
        val store: DateTimeBottomSheetStore = object : DateTimeBottomSheetStore,
            Store<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                // Unregistering here ties the keeper's registration to the store's lifetime.
                stateKeeper.unregister()
            }
        }
        // This runs only after the wrapper exists, because the saving lambda reads state from it.
        registerStateKeeper(store)
        return store
    }

    private fun registerStateKeeper(store: DateTimeBottomSheetStore) =
        stateKeeper.register(store, STORE_STATE) { state }

    /**
     * Nothing is overridden, so each intent goes to the delegates, and each delegate checks its
     * own intent type. The factory reference ::executors returns this single object on every call.
     */
    private val executors =
        object : SuspendDelegationExecutor<DateTimeBottomSheetStore.Intent, Any, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>(
            dispatchersProvider = dispatchers,
            delegates = intentDelegates
        ) {

        }
}
