/*
 * Builds the web-action store from the injected screen model. The initial state copies the model's
 * url and payload and derives the success and fail prefixes from that url. Every intent is handled
 * by the single injected executor.
 */
package ru.renremex.gorodpay.webaction.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.webaction.presentation.WebActionScreenModel

/**
 * Фабрика стора web-действия
 */
@FeatureScope
internal class WebActionStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val executor: WebActionExecutor,
    private val initialModel: WebActionScreenModel
) {

    /**
     * Создать стор web-действия
     */
    fun create(): WebActionStore {
        // The executor lambda returns the injected instance rather than a new one, so each store
        // built here uses that same executor.
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = getInitialState(),
            executorFactory = { executor }
        )
        // Wraps the generic store by delegation so it satisfies the WebActionStore type that
        // WebActionDIModule provides.
        return object : WebActionStore,
            Store<WebActionStore.Intent, WebActionStore.State, WebActionStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
            }
        }
    }

    // Получить начальную модель состояния
    private fun getInitialState(): WebActionStore.State =
        WebActionStore.State(
            url = initialModel.url,
            successUrl = initialModel.url.extractSuccessUrl(),
            failUrl = initialModel.url.extractFailUrl(),
            resultPayload = initialModel.resultPayload
        )
}
