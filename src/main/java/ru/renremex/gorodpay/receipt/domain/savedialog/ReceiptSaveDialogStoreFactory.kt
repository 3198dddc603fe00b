/*
 * Builds the save-dialog store by wrapping an MVIKotlin store whose executor hands intents to the
 * injected delegate set. The wrapper adds the ReceiptSaveDialogStore type on top of the generic
 * store.
 */
package ru.renremex.gorodpay.receipt.domain.savedialog

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogStore.Intent
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogStore.Label

import javax.inject.Inject

/**
 * JvmSuppressWildcards keeps the Set parameter type matching Dagger's multibound Set key.
 */
internal class ReceiptSaveDialogStoreFactory @Inject constructor(
    private val intentDelegates: @JvmSuppressWildcards Set<IntentExecutorDelegate<Intent, Any, Any, Label>>,
    private val dispatchersProvider: DispatchersProvider,
    private val storeFactory: StoreFactory,
) {
    private val saveDialogExecutors =
        object : SuspendDelegationExecutor<Intent, Any, Any, Any, Label>(dispatchersProvider, intentDelegates) {}

    fun create(): ReceiptSaveDialogStore {
        // Named after this factory class; the initial state is a bare Any since nothing is stored,
        // and the property reference hands back the single executor above.
        val storeDelegate = storeFactory.create(
            name = this@ReceiptSaveDialogStoreFactory::class.java.name,
            initialState = Any(),
            executorFactory = ::saveDialogExecutors
        )
        return object : ReceiptSaveDialogStore, Store<Intent, Any, Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
            }
        }
    }
}
