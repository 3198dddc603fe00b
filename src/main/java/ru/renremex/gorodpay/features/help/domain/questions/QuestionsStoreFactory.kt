/*
 * Creates the questions screen store. Its initial state is the snapshot the saved-state keeper
 * holds under one key, or else a fresh state built from the injected model's theme title and
 * problems. The returned store delegates to the MVIKotlin store built here. Right after creation
 * it registers with the keeper so its current state is what gets saved, and disposing it also
 * unregisters the keeper.
 */
package ru.renremex.gorodpay.features.help.domain.questions

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore.Intent
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore.Label
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore.State

private const val QUESTIONS_STORE_STATE = "questions_store_state"

class QuestionsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: QuestionsExecutor,
    private val initialModel: QuestionsScreenModel,
) {

    fun create(): QuestionsStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = getInitialState(),
            executorFactory = { executor },
        )
        // Overridden so that disposing also unregisters the keeper, which the delegate does not
        // know about.
        return object : QuestionsStore, Store<Intent, State, Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { store ->
            registerStateKeeper(store)
        }
    }

    private fun getInitialState(): State = stateKeeper.get(QUESTIONS_STORE_STATE)
        ?: State(
            initialModel.themeTitle,
            initialModel.problems,
        )

    private fun registerStateKeeper(store: QuestionsStore) {
        stateKeeper.register(store, QUESTIONS_STORE_STATE) { state }
    }
}
