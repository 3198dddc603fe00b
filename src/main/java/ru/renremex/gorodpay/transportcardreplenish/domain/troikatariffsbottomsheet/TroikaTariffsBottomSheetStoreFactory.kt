/*
 * Builds the bottom sheet store by asking the MVIKotlin StoreFactory for a generic store and
 * wrapping it in the feature's store interface through delegation.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

class TroikaTariffsBottomSheetStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val executor: TroikaTariffsBottomSheetExecutor,
) {
    fun create(): TroikaTariffsBottomSheetStore {
        // The executor factory returns the single injected executor on every call rather than
        // creating a new one.
        val storeDelegate = storeFactory.create(
            name = this@TroikaTariffsBottomSheetStoreFactory::class.java.name,
            initialState = Any(),
            executorFactory = { executor },
        )
        return object : TroikaTariffsBottomSheetStore, Store<Any, Any, Any> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
            }
        }
    }
}
