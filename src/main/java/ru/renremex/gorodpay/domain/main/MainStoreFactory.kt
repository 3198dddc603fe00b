/*
 * Builds the main store through MVIKotlin's StoreFactory and wraps it in the MainStore interface
 * by delegation. The store starts from a default State, and SimpleBootstrapper dispatches
 * MainStore.Action.Init to the executor. Results from the executor then pass through MainReducer.
 */
package ru.renremex.gorodpay.domain.main

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

internal class MainStoreFactory @Inject constructor(
  private val storeFactory: StoreFactory,
  private val executorFactory: MainExecutorFactory,
) {
  fun create(): MainStore =
    object : MainStore,
      Store<MainStore.Intent, MainStore.State, MainStore.Label> by storeFactory.create(
        name = this::class.java.name,
        initialState = MainStore.State(),
        bootstrapper = SimpleBootstrapper(MainStore.Action.Init),
        executorFactory = executorFactory::create,
        reducer = MainReducer(),
      ) {
    }
}
