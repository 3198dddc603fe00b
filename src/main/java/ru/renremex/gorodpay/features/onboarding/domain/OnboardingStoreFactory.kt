/*
 * Builds the onboarding store by delegating every Store call to a store that the injected
 * StoreFactory creates with the fixed empty state. The executor factory always hands back the same
 * injected executor instance.
 */
package ru.renremex.gorodpay.features.onboarding.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

class OnboardingStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val executor: OnboardingExecutor,
) {
    fun create(): OnboardingStore =
        object : OnboardingStore,
            Store<OnboardingStore.Intent, OnboardingStore.State, OnboardingStore.Label> by storeFactory.create(
                name = this::class.java.name,
                initialState = OnboardingStore.State,
                executorFactory = { executor }
            ) {}
}
