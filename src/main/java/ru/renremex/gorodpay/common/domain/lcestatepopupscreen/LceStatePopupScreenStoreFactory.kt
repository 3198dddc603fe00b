/*
 * Builds the popup store by wrapping an MVIKotlin store in an anonymous LceStatePopupScreenStore
 * through interface delegation. The wrapped store has no reducer and starts from a fresh Any as
 * its initial state. Its executor factory lambda returns the single injected executor instance
 * every time it is called.
 */
package ru.renremex.gorodpay.common.domain.lcestatepopupscreen

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.common.domain.lcestatepopupscreen.LceStatePopupScreenStore.Intent
import ru.renremex.gorodpay.common.domain.lcestatepopupscreen.LceStatePopupScreenStore.Label

import javax.inject.Inject

class LceStatePopupScreenStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val executor: LceStatePopupScreenExecutor,
) {

    fun create(): LceStatePopupScreenStore = object : LceStatePopupScreenStore,
        Store<Intent, Any, Label> by storeFactory.create(
            name = this.javaClass.name,
            initialState = Any(),
            executorFactory = { executor }
        ) {

    }
}
