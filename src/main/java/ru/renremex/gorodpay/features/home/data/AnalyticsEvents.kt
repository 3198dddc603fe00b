/*
 * Defines fixed analytics events for home-screen section switches, each pairing an event name with
 * a readable description and a scenario label; HomeExecutor sends them when the shown page
 * changes.
 */
package ru.renremex.gorodpay.features.home.data

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent

internal object AnalyticsEvents {

    /**
     * Tab-bar events take the *_TAB_SCENARIO labels and section events take the others; the map
     * and help pairs hold identical text, so both events of such a pair report one scenario.
     */
    private const val PROFILE_TAB_SCENARIO = "Профиль"
    private const val PROFILE_SCENARIO = "Настройки профиля"
    private const val MAP_TAB_SCENARIO = "Транспорт"
    private const val MAP_SCENARIO = "Транспорт"
    private const val PROMOTION_SCENARIO = "Акции"
    private const val HELP_TAB_SCENARIO = "Помощь"
    private const val HELP_SCENARIO = "Помощь"

    val onMapClicked = AnalyticsEvent(
        "transport_open",
        "Пользователь тапнул на вкладку \"Транспорт\"",
        MAP_SCENARIO
    )

    /**
     * Each 1-prefixed event is sent right after its unprefixed partner, while promotions has only
     * this form.
     */
    val onMapClicked1 = AnalyticsEvent(
        "1transport__open",
        "Пользователь нажал на раздел транспорт в нижнем меню приложения",
        MAP_TAB_SCENARIO
    )

    val onPromotionClicked1 = AnalyticsEvent(
        "1promotion",
        "Пользователь тапнул на раздел акции",
        PROMOTION_SCENARIO
    )

    val onHelpClicked = AnalyticsEvent(
        "help",
        "Пользователь нажал на кнопку перехода в раздел \"Помощь\"",
        HELP_SCENARIO
    )

    val onHelpClicked1 = AnalyticsEvent(
        "1support",
        "Пользователь нажал на пункт \"Помощь\" в таббаре",
        HELP_TAB_SCENARIO
    )

    val onProfileClicked = AnalyticsEvent(
        "profile",
        "Пользователь нажал на кнопку перехода в раздел \"Профиль\"",
        PROFILE_SCENARIO
    )

    val onProfileClicked1 = AnalyticsEvent(
        "1profile",
        "Пользователь нажал на пункт \"Профиль\" в таббаре",
        PROFILE_TAB_SCENARIO
    )
}
