/*
 * Builds the info screen store from the injected StoreFactory, seeding state with the screen type
 * and card from InfoScreenModel. The bootstrapper dispatches Init at startup, and the injected
 * executor and a new InfoReducer handle what follows.
 */
package ru.renremex.gorodpay.dashboard.domain.info

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

internal class InfoStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val executor: InfoExecutor,
    private val initialModel: InfoScreenModel,
) {
    fun create(): InfoStore {
        // executorFactory returns the one injected executor every time, so stores from repeated
        // create() calls share it.
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = InfoStore.State(
                infoScreenType = initialModel.infoScreenType,
                card = initialModel.card,
            ),
            bootstrapper = SimpleBootstrapper(InfoStore.Action.Init),
            executorFactory = { executor },
            reducer = InfoReducer()
        )
        // Exposes the generic store under the InfoStore type
        return object : InfoStore, Store<InfoStore.Intent, InfoStore.State, InfoStore.Label> by storeDelegate {}
    }
}
