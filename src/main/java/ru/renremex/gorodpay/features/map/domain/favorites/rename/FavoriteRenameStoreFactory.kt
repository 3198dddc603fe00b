/*
 * Builds the rename-favorite store, starting from the saved state if one exists and otherwise from
 * the injected screen model's favorite object and screen type. Every new store receives the Init
 * action first. The returned store forwards all calls to the created store. It is registered with
 * the state keeper immediately, so its current state is saved under one fixed key.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.rename

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

internal class FavoriteRenameStoreFactory @Inject constructor(
  private val storeFactory: StoreFactory,
  private val stateKeeper: SavedStateKeeper,
  private val executor: FavoriteRenameExecutor,
  private val initialModel: FavoriteRenameScreenModel
) {

	fun create(): FavoriteRenameStore {
		// The executor instance is injected once, so the executor factory always returns that same
		// object.
		val storeDelegate = storeFactory.create(
			name = javaClass.name,
			initialState = stateKeeper.get(
				STORE_STATE,

			) ?: FavoriteRenameStore.State(
				initialModel.favoriteObject,
				initialModel.screenType
			),
			bootstrapper = SimpleBootstrapper(FavoriteRenameStore.Action.Init),
			executorFactory = { executor },
			reducer = FavoriteRenameReducer()
		)
		return object : FavoriteRenameStore,
			Store<FavoriteRenameStore.Intent, FavoriteRenameStore.State, FavoriteRenameStore.Label> by storeDelegate {
			// Disposing the store also drops its saved-state registration.
			override fun dispose() {
				storeDelegate.dispose()
				stateKeeper.unregister()
			}
		}.apply(this::registerStateKeeper)
	}

	/**
	 * Saves the store's whole current state under STORE_STATE. create reads that same key back, so
	 * changing one key without the other stops state from being restored.
	 */
	private fun registerStateKeeper(
		store: FavoriteRenameStore
	) = stateKeeper.register(
		store,
		STORE_STATE
	) { state }


}

private const val STORE_STATE = "fragment_favorite_rename_store_state"
