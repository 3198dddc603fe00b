/*
 * Connects the onboarding store to its view by passing the store and dispatcher provider to
 * SimpleBinder. It reacts to store labels by navigating through a mediator qualified for the
 * onboarding fragment's router, so navigation stays out of the store and the view.
 */
package ru.renremex.gorodpay.features.onboarding.presentation

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import ru.renremex.gorodpay.features.onboarding.domain.OnboardingStore
import ru.renremex.gorodpay.features.onboarding.domain.OnboardingStore.Intent
import ru.renremex.gorodpay.features.onboarding.domain.OnboardingStore.Label
import ru.renremex.gorodpay.features.onboarding.domain.OnboardingStore.State
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

import javax.inject.Inject

class OnboardingBinder @Inject constructor(
    @FragmentRouter(clazz = OnboardingFragment::class) private val featuresMediator: FeaturesMediator,
    store: OnboardingStore,
    dispatchers: DispatchersProvider,
): SimpleBinder<Intent, State, Label, OnboardingView>(
    store,
    dispatchers
) {

    /**
     * Turns one-off store labels into navigation: OpenAuthorization hands its phone value straight
     * to the mediator's authorization route.
     */
    override fun handleLabel(label: Label) {
        when(label){
            is Label.OpenAuthorization -> featuresMediator.navigateToAuthorization(label.phone)
        }
    }
}
