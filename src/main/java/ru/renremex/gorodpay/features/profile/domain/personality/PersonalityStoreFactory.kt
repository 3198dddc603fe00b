/*
 * Builds the personality store, seeding its state from saved state or the injected screen model,
 * and registers that state with the keeper. The returned wrapper delegates everything to the
 * MVIKotlin store except dispose, which also unregisters the keeper.
 */
package ru.renremex.gorodpay.features.profile.domain.personality

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val PERSONALITY_STORE_STATE = "personality_store_state"

internal class PersonalityStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: PersonalityExecutor,
    private val initialModel: PersonalityScreenModel,
) {

    private fun registerStateKeeper(store: PersonalityStore) {
        stateKeeper.register(store, key = PERSONALITY_STORE_STATE) { state }
    }

    fun create(): PersonalityStore {
        val mvikStore = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(PERSONALITY_STORE_STATE)
                ?: PersonalityStore.State(currentName = initialModel.name),
            executorFactory = { executor },
            reducer = PersonalityReducer(),
        )

        // The wrapper exists so that dispose can also release the keeper registration made in the
        // also block.
        return object : PersonalityStore, Store<PersonalityStore.Intent, PersonalityStore.State, PersonalityStore.Label> by mvikStore {
            override fun dispose() {
                mvikStore.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(it) }
    }
}
