/*
 * Builds the timetable screen's MVIKotlin store. The store starts from the screen model's station
 * and today's date in the system time zone. On bootstrap it runs the Init action, and it handles
 * intents with the injected executor and a new TimeTableReducer. The store is wrapped so that
 * disposing it also unregisters the saved-state keeper.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import java.time.LocalDate
import javax.inject.Inject

private const val STORE_STATE = "fragment_time_table_store_state"

internal class TimeTableStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: TimeTableExecutor,
    private val initialModel: TimeTableScreenModel,
) {

    fun create(): TimeTableStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = TimeTableStore.State(
                stationInfo = initialModel.stationInfo,
                dispatchDate = LocalDate.now(),
            ),
            bootstrapper = SimpleBootstrapper(TimeTableStore.Action.Init),
            executorFactory = { executor },
            reducer = TimeTableReducer(),
        )
        // Every member except dispose is delegated, so callers see a plain store while keeper
        // cleanup is tied to teardown.
        return object : TimeTableStore,
            Store<TimeTableStore.Intent, TimeTableStore.State, TimeTableStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    private fun registerStateKeeper(store: TimeTableStore) {
        // The factory has no state member, so this state is the store's current state, read
        // whenever the keeper saves under STORE_STATE.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
