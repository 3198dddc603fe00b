/*
 * Builds an MVIKotlin store around the injected executor and wraps it in the popup store interface
 * by delegation. The initial state is a bare Any. No reducer or bootstrapper is passed, so the
 * store only acts on intents.
 */
package ru.renremex.gorodpay.domain.newdocumentspopupscreen

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

internal class NewDocumentsPopupScreenStoreFactory @Inject constructor(
  private val storeFactory: StoreFactory,
  private val executor: NewDocumentsPopupScreenExecutor,
) {

  fun create(): NewDocumentsPopupScreenStore {
    val storeDelegate = storeFactory.create(
      initialState = Any(),
      executorFactory = { executor },
      name = this::class.java.name
    )
    return object : NewDocumentsPopupScreenStore,
      Store<NewDocumentsPopupScreenStore.Intent, Any, NewDocumentsPopupScreenStore.Label> by storeDelegate {
      override fun dispose() {
        storeDelegate.dispose()
      }
    }
  }
}
