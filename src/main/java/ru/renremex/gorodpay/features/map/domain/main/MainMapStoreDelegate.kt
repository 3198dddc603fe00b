/*
 * Forwards every Store member to the wrapped store, but dispose also unregisters the factory's
 * state keeper.
 */
package ru.renremex.gorodpay.features.map.domain.main

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer

internal class MainMapStoreDelegate(
    private val factory: MainMapStoreFactory,
    private val store: Store<MainMapStore.Intent, MainMapStore.State, MainMapStore.Label>
) : MainMapStore, Store<MainMapStore.Intent, MainMapStore.State, MainMapStore.Label> by store {
    override fun dispose() {
        store.dispose()
        factory.stateKeeper.unregister()
    }
}
