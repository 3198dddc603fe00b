/*
 * Builds AboutStore from StoreFactory with the injected executor, starting from saved state when
 * one exists. The result wraps the store so that disposing it also unregisters the state keeper.
 * The store is registered under the same key, so its state is saved and can be restored on the
 * next create.
 */
package ru.renremex.gorodpay.features.profile.domain.about

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource

private const val ABOUT_STORE_STATE = "about_store_state"

class AboutStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: AboutExecutor,
    private val appStateSource: AppStateSource
) {

    fun create(): AboutStore {
        val store = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(key = ABOUT_STORE_STATE) ?:
            AboutStore.State(version = appStateSource.appVersionName.orEmpty()),
            executorFactory = { executor }
        )

        return object : AboutStore, Store<AboutStore.Intent, AboutStore.State, AboutStore.Label> by store {
            override fun dispose() {
                store.dispose()
                // Unregistering after disposal stops saving state for a store that no longer
                // exists.
                stateKeeper.unregister()
            }
        }.also {
            registerStateKeeper(it)
        }
    }

    private fun registerStateKeeper(store: AboutStore) {
        // AboutStore::state is read each time state is saved, so the latest state is what gets
        // stored.
        stateKeeper.register(
            store = store,
            key = ABOUT_STORE_STATE,
            stateProvider = AboutStore::state
        )
    }

}
