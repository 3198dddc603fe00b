/*
 * Holds the analytics event sent when the onboarding button is pressed, tagged with the shared
 * registration funnel name.
 */
package ru.renremex.gorodpay.features.onboarding.data

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent

object AnalyticsEvents {
    private const val REGISTRATION_SCENARIO = "Регистрация"

    val onboardingButtonClicked1 = AnalyticsEvent(
        name = "1reg__welcome",
        description = "Пользователь нажал на кнопку \"Поехали!\" на э\\кране \"привет,вы в gorodpay\"",
        scenario = REGISTRATION_SCENARIO
    )
}
