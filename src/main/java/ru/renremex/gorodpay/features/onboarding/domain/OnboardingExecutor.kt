/*
 * Handles the onboarding screen's single intent: on the button press it saves that onboarding was
 * shown, logs an analytics event, reads the last used account on the I/O dispatcher and publishes
 * a label asking to open authorization with that phone. It never changes state or emits messages,
 * since those type slots are Nothing.
 */
package ru.renremex.gorodpay.features.onboarding.domain

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.features.onboarding.data.AnalyticsEvents

class OnboardingExecutor
@Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<
        OnboardingStore.Intent,
        Nothing,
        OnboardingStore.State,
        Nothing,
        OnboardingStore.Label,>(
    dispatchersProvider
) {

    override suspend fun executeIntent(
        intent: OnboardingStore.Intent,
        getState: () -> OnboardingStore.State
    ) {
        when (intent) {
            OnboardingStore.Intent.OnButtonClick -> finishOnboarding()
        }
    }

    // The flag is saved before the label is published, so by the time authorization opens the app
    // already records onboarding as seen.
    private suspend fun finishOnboarding() {
        appStateSource.isOnboardingDisplayed = true
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onboardingButtonClicked1)
        val ioDispatcher = this.ioDispatcher
        val phone = ioDispatcher.getLastUsedAccount()
        publish(label = OnboardingStore.Label.OpenAuthorization(phone = phone))
    }

    private suspend fun CoroutineDispatcher.getLastUsedAccount() = withContext(this) {
            appStateSource.lastUsedAccount
        }
}
