/*
 * Turns AboutStore intents into labels and analytics events. It has no actions or messages, since
 * those type parameters are Unit, and it never changes state. A back click publishes Back. An item
 * click sends analytics and then publishes OpenViewLink with that item's URL string resource.
 */
package ru.renremex.gorodpay.features.profile.domain.about

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.features.profile.data.AnalyticsEvents
import ru.renremex.gorodpay.features.profile.domain.about.dto.AboutType

class AboutExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<AboutStore.Intent, Unit, AboutStore.State, Unit, AboutStore.Label>(
    dispatchersProvider = dispatchersProvider
) {

    override suspend fun executeIntent(intent: AboutStore.Intent, getState: () -> AboutStore.State) {
        when (intent) {
            is AboutStore.Intent.OnBackClicked -> publish(AboutStore.Label.Back)
            is AboutStore.Intent.OnAboutItemClicked -> processOnAboutItemClicked(intent.type)
        }
    }

    /**
     * One click can send two events. The first is type-specific and optional, and the second is
     * always sent from a separate set.
     */
    private suspend fun processOnAboutItemClicked(type: AboutType) {
        val analyticsEvent = when (type) {
            AboutType.POLICY -> AnalyticsEvents.OnPolicyClicked
            AboutType.UA -> AnalyticsEvents.OnUaClicked
            AboutType.PAY -> AnalyticsEvents.OnPaymentRulesClicked
            AboutType.OWN -> AnalyticsEvents.OnOwnerInfoClicked
            // RZD_RULES has no first-set event, so null makes the let below skip the call.
            AboutType.RZD_RULES -> null
        }
        analyticsEvent?.let { analyticsManager.sendAnalyticEvent(it) }

        // Every AboutType maps to an event here, so this second call runs on every click,
        // including RZD_RULES.
        analyticsManager.sendAnalyticEvent(when (type) {
            AboutType.POLICY -> AnalyticsEvents.OnAboutAppTermsOfPolicyClicked1
            AboutType.UA -> AnalyticsEvents.OnAboutAppTermsOfUseClicked1
            AboutType.PAY -> AnalyticsEvents.OnAboutAppBankCardPaymentRulesClicked1
            AboutType.OWN -> AnalyticsEvents.OnAboutAppCopyrightInfoClicked1
            AboutType.RZD_RULES -> AnalyticsEvents.OnAboutRzhRulesClicked1
        })

        // Published only after both analytics calls have returned.
        publish(AboutStore.Label.OpenViewLink(urlRes = type.urlRes))
    }

}
