/*
 * Builds SupportStore objects that forward every Store call to a store made by the injected
 * StoreFactory, starting from a bare Any state with an executor that adds nothing to
 * SuspendDelegationExecutor.
 */
package ru.renremex.gorodpay.common.domain.support

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

class SupportStoreFactory @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val storeFactory: StoreFactory,
) {

    private val supportExecutors = object : SuspendDelegationExecutor<Any, Any, Any, Any, Any>(dispatchersProvider) {
    }

    /**
     * executorFactory is a reference to the supportExecutors property, so every invocation returns
     * the one executor this factory holds.
     */
    fun create(): SupportStore = object :
        SupportStore,
        Store<Any, Any, Any> by storeFactory.create(
            name = this::class.java.name,
            initialState = Any(),
            executorFactory = ::supportExecutors
        ) {
    }
}
