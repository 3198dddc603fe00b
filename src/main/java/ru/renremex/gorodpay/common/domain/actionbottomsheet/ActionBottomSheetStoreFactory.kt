/*
 * Builds action bottom sheet stores with MVIKotlin and routes every intent to the injected
 * delegate set through one executor. The state is a bare Any, so results leave the store only as
 * labels.
 */
package ru.renremex.gorodpay.common.domain.actionbottomsheet

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

class ActionBottomSheetStoreFactory @Inject constructor(
	private val intentDelegates: Set<
			@JvmSuppressWildcards IntentExecutorDelegate<
					ActionBottomSheetStore.Intent,
					Any,
					Any,
					ActionBottomSheetStore.Label
					>>,
	private val dispatchersProvider: DispatchersProvider,
	private val storeFactory: StoreFactory
) {

	/**
	 * Made once per factory, so every store from create() gets this same executor object.
	 */
	private val confirmExecutors = object : SuspendDelegationExecutor<
			ActionBottomSheetStore.Intent,
			Any,
			Any,
			Any,
			ActionBottomSheetStore.Label
			>(dispatchersProvider, intentDelegates) {}

	fun create(): ActionBottomSheetStore {
		val storeDelegate = storeFactory.create(
			name = this::class.java.name,
			initialState = Any(),
			executorFactory = { confirmExecutors },
		)
		// Wraps the generic store so it can be exposed as ActionBottomSheetStore
		return object : ActionBottomSheetStore,
			Store<ActionBottomSheetStore.Intent, Any, ActionBottomSheetStore.Label> by storeDelegate {
			// Disposal goes straight to the wrapped store, because the wrapper holds nothing of
			// its own.
			override fun dispose() {
				storeDelegate.dispose()
			}
		}
	}
}
