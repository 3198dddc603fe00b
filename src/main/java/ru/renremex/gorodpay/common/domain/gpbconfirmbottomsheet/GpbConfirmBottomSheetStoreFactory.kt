/*
 * Builds the confirm sheet store. Intents go through a delegating executor to the injected
 * delegates, and those delegates publish labels.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

class GpbConfirmBottomSheetStoreFactory @Inject constructor(
    private val intentDelegates: Set<@JvmSuppressWildcards IntentExecutorDelegate<GpbConfirmBottomSheetStore.Intent, Any, Any, GpbConfirmBottomSheetStore.Label>>,
    private val dispatchersProvider: DispatchersProvider,
    private val storeFactory: StoreFactory,
) {
    /**
     * One executor is created with the factory and wraps the dispatchers and the delegate set.
     */
    private val confirmExecutors = object : SuspendDelegationExecutor<GpbConfirmBottomSheetStore.Intent, Any, Any, Any, GpbConfirmBottomSheetStore.Label>(dispatchersProvider, intentDelegates){}
    /**
     * Wraps the MVIKotlin store in an anonymous object, delegating to it so callers get the typed
     * interface. The initial state is a bare Any.
     */
    fun create(): GpbConfirmBottomSheetStore {
        return object : GpbConfirmBottomSheetStore,
            Store<GpbConfirmBottomSheetStore.Intent, Any, GpbConfirmBottomSheetStore.Label> by storeFactory.create(
                name = javaClass.name,
                initialState = Any(),
                executorFactory = ::confirmExecutors,
            ) {}
    }
}
