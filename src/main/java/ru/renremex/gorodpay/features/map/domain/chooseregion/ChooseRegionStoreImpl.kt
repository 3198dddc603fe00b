/*
 * Wraps the MVIKotlin store, delegating every Store call to it, and adds cleanup when it is
 * disposed.
 */
package ru.renremex.gorodpay.features.map.domain.chooseregion

import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore.Intent
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore.Label
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore.State

internal class ChooseRegionStoreImpl(
    private val store: Store<Intent, State, Label>,
    private val factory: ChooseRegionStoreFactory,
) : ChooseRegionStore,
    Store<Intent, State, Label> by store {
    /**
     * Disposes the inner store and then unregisters the factory's state keeper, so the keeper
     * stops saving this store's state.
     */
    override fun dispose() {
        store.dispose()
        factory.stateKeeper.unregister()
    }
}
