/*
 * A store keeps its state across the recreation of its screen: the factory registers the store
 * with a SavedStateKeeper, the keeper reads the store's current state when the screen saves, and
 * the store made for the recreated screen starts from that state.
 */
package com.dravotra.mvi

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.dravotra.mvi.common.DispatchersProviderImpl
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.dravotra.mvi.saving.SavedStateKeeper
import com.dravotra.mvi.store.UnicastStoreFactory
import kotlinx.parcelize.Parcelize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@Parcelize
data class Counter(val value: Int) : Parcelable

class CounterExecutor : SuspendDelegationExecutor<Int, Nothing, Counter, Int, Nothing>(DispatchersProviderImpl) {
    override suspend fun executeIntent(intent: Int, getState: () -> Counter) {
        dispatch(intent)
    }
}

/**
 * A keeper over the activity's saved-state registry, as the app provides one over its fragments.
 */
class RegistryStateKeeper(private val activity: ComponentActivity) : SavedStateKeeper {
    override fun <P : Parcelable> get(key: String): P? =
        activity.savedStateRegistry.consumeRestoredStateForKey("store")?.getParcelable(key)

    override fun <S : Store<*, *, *>, P : Parcelable> register(store: S, key: String, stateProvider: S.() -> P) {
        activity.savedStateRegistry.registerSavedStateProvider("store") { bundleOf(key to store.stateProvider()) }
    }

    override fun unregister() {
        activity.savedStateRegistry.unregisterSavedStateProvider("store")
    }
}

class CounterActivity : ComponentActivity() {
    lateinit var store: Store<Int, Counter, Nothing>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val keeper = RegistryStateKeeper(this)
        store = UnicastStoreFactory.create(
            initialState = keeper.get("counter") ?: Counter(0),
            executorFactory = { CounterExecutor() },
            reducer = Reducer { copy(value = value + it) }
        )
        keeper.register(store, "counter") { state }
    }
}

@RunWith(RobolectricTestRunner::class)
class SavedStateKeeperTest {

    @Test
    fun storeStateSurvivesRecreation() {
        val controller = Robolectric.buildActivity(CounterActivity::class.java).setup()
        controller.get().store.accept(4)
        controller.get().store.accept(3)

        controller.recreate()

        assertEquals(Counter(7), controller.get().store.state)
    }
}
