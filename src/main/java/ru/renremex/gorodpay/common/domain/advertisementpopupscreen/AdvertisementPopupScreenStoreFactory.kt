/*
 * Builds the popup store on MVIKotlin's StoreFactory. It gives the store a bare Any() as its
 * initial state and an executor built over the injected delegate set. Intents are therefore
 * handled only by those delegates, and labels are the store's only result.
 */
package ru.renremex.gorodpay.common.domain.advertisementpopupscreen

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.IntentExecutorDelegate
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

/**
 * [StoreFactory] для создания [AdvertisementPopupScreenStore]. Подключает исполнителей
 * интентов
 *
 */
internal class AdvertisementPopupScreenStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val intentDelegates: Set<
            @JvmSuppressWildcards IntentExecutorDelegate<
                    AdvertisementPopupScreenStore.Intent, Any,
                    Any, AdvertisementPopupScreenStore.Label>>,
    private val dispatchersProvider: DispatchersProvider,
) {
    /**
     * The anonymous object satisfies the store interface by delegating every Store member to the
     * MVIKotlin store created here.
     */
    fun create(): AdvertisementPopupScreenStore =
        object : AdvertisementPopupScreenStore,
            Store<AdvertisementPopupScreenStore.Intent, Any, AdvertisementPopupScreenStore.Label> by storeFactory.create(
                name = this::class.java.name,
                initialState = Any(),
                executorFactory = ::popupExecutors
            ) {}

    /**
     * The store reads this through the ::popupExecutors property reference, so every executor
     * request returns this single instance. It is built once when the factory is constructed, from
     * the dispatchers and the delegate set.
     */
    private val popupExecutors =
        object : AdvertisementPopupSuspendExecutor(
            dispatchersProvider,
            intentDelegates
        ) {}
}
