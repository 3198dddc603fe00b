/*
 * Builds the single-choice store through MVIKotlin's StoreFactory. One executor is made up front
 * from the Dagger-supplied delegate set and the dispatchers. create() delegates the Store
 * interface to a store made by the factory, so the result also satisfies
 * SingleChoiceBottomSheetStore.
 */
package ru.renremex.gorodpay.common.domain.singlechoicebottomsheet

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

class SingleChoiceBottomSheetStoreFactory @Inject constructor(
    private val intentDelegates: Set<
            @JvmSuppressWildcards
            IntentExecutorDelegate<
                    SingleChoiceBottomSheetStore.Intent,
                    Any,
                    Any,
                    SingleChoiceBottomSheetStore.Label
                    >
            >,
    private val dispatchersProvider: DispatchersProvider,
    private val storeFactory: StoreFactory
) {
    private val confirmExecutors = object :
        SuspendDelegationExecutor<
                SingleChoiceBottomSheetStore.Intent,
                Any,
                Any,
                Any,
                SingleChoiceBottomSheetStore.Label
                >(
        dispatchersProvider = dispatchersProvider, delegates = intentDelegates
    ) {}

    /**
     * ::confirmExecutors reads a single property, so every store created here shares one executor
     * instance.
     */
    fun create(): SingleChoiceBottomSheetStore =
        object : SingleChoiceBottomSheetStore,
            Store<SingleChoiceBottomSheetStore.Intent, Any, SingleChoiceBottomSheetStore.Label> by storeFactory.create(
                name = this::class.java.name,
                initialState = Any(),
                executorFactory = ::confirmExecutors,
            ) {}
}
