/*
 * Builds the MVI search store and ties it to the saved-state keeper. If the keeper holds a saved
 * state, that state is restored. Otherwise a fresh state is built from the injected screen model.
 * The created store is wrapped so that disposing it also unregisters the keeper. The wrapper is
 * then registered with the keeper, which saves its current state under a fixed key.
 */
package ru.renremex.gorodpay.features.map.domain.search

import android.content.Context
import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.StoreFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData
import ru.renremex.gorodpay.features.map.presentation.view.utils.getTitle

class SearchStoreFactory @Inject constructor(@ApplicationContext private val context: Context,
                                             private val storeFactory: StoreFactory,
                                             private val stateKeeper: SavedStateKeeper,
                                             private val executor: SearchExecutor,
                                             private val initialModel: SearchScreenModel) {

    fun create(): SearchStore {
        // A saved state always wins over the screen model. Without one, the title is taken from
        // the name of the edit-favourite strategy or either routing-point strategy, and a null
        // routing name becomes an empty string. The bootstrapper sends Init once when the store
        // starts, and the executor factory returns the same injected executor every time.
        val storeDelegate = storeFactory.create(
                        name = this::class.java.name,
                        initialState = stateKeeper.get(STORE_STATE) ?: SearchStore.State(
                            searchText = when (initialModel.searchStrategy) {
                                is SearchStrategyData.ForEditFavorite -> {
                                    initialModel.searchStrategy.name
                                }
                                is SearchStrategyData.ForChooseRoutingPoint -> {
                                    initialModel.searchStrategy.name ?: ""
                                }
                                is SearchStrategyData.ForChooseRoutingPointOnMap -> {
                                    initialModel.searchStrategy.name ?: ""
                                }
                                else -> {
                                    // For all other strategies, the title comes from the optional
                                    // prior result's title resource, resolved with the application
                                    // context's resources. A missing result or a null title gives
                                    // an empty string.
                                    val searchResult = initialModel.searchResult
                                    if (searchResult != null) {
                                        searchResult.getTitle()?.getString(context.resources) ?: ""
                                    } else
                                        ""
                                }
                            },
                            type = initialModel.searchType,
                            strategy = initialModel.searchStrategy),
                        bootstrapper = SimpleBootstrapper(SearchStore.Action.Init),
                        executorFactory = { executor },
                        reducer = SearchReducer()
                    )

        // Delegates every store member to the created store and overrides only dispose, so
        // disposal can also end state saving.
        return object : SearchStore,
                 Store<SearchStore.Intent, SearchStore.State, SearchStore.Label> by storeDelegate {

            // Stops saving the state together with disposing the store
            override fun dispose() {
                storeDelegate.dispose()
                // Unregistering here keeps the keeper from reading the state of a store that has
                // already been disposed.
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    private fun registerStateKeeper(store: SearchStore) {
        // The keeper stores the current state under the same key that create reads back when it
        // restores.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
