/*
 * Builds the stories MVI store and ties its saved state to the store's lifetime. create() asks the
 * library StoreFactory for a store, wraps it so that dispose also unregisters the state keeper,
 * then registers the keeper so the current state is saved under STORE_STATE.
 */
package ru.renremex.gorodpay.stories.domain

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import java.util.Date
import javax.inject.Inject

/**
 * The same key is used to read the state at creation and to save it, so the two must agree.
 */
private const val STORE_STATE = "stories_store_state"

internal class StoriesStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: StoriesExecutor,
    private val initialModel: StoriesScreenModel,
) {
    fun create(): StoriesStore {
        // The executor factory always returns the one injected executor, while each call gets a
        // fresh StoriesReducer.
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = getInitialState(),
            executorFactory = { executor },
            reducer = StoriesReducer(),
        )
        val store = object : StoriesStore, Store<StoriesStore.Intent, StoriesStore.State, StoriesStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }

        // Registration must follow creation, because the keeper's lambda reads store.state.
        return store.also(::registerStateKeeper)
    }

    private fun getInitialState(): StoriesStore.State {
        // Saved state wins, so a restored screen keeps its old currentTime; Date() is used only
        // when nothing was saved.
        return stateKeeper.get(STORE_STATE)
            ?: StoriesStore.State(
                stories = initialModel.stories,
                currentStoryIndex = initialModel.currentStory,
                startTime = Date(),
                isAutoPlayStory = initialModel.isAutoPlayStory,
            )
    }

    private fun registerStateKeeper(store: StoriesStore) {
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
