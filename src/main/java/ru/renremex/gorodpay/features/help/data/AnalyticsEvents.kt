/*
 * Defines the analytics events fired from the help screens. Each one is an AnalyticsEvent with a
 * fixed action id, a Russian description and the shared help scenario. Clicks with nothing to
 * record beyond the tap are properties, built once when the object is first used. Clicks that
 * carry a theme or question title are functions that build a new event with its own params map on
 * each call. Most buttons have two events, one with a help_support or help_ prefix and one with a
 * 1support__ id. The object only defines them, so which ones get sent depends on the caller.
 */
package ru.renremex.gorodpay.features.help.data

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

object AnalyticsEvents {

    /**
     * Every event here uses this scenario value, so changing it moves all help events to a
     * different scenario at once.
     */
    private const val HELP_SCENARIO = "Помощь"

    val onSupportClicked = AnalyticsEvent(
        name = "help_support",
        description = "Пользователь нажал на кнопку \"Связаться с техподдержкой\" на экране \"Помощь\"",
        scenario = HELP_SCENARIO
    )

    /**
     * This uses a separate 1support__ action id from onSupportClicked, so taps recorded under the
     * two ids are counted as separate actions.
     */
    val onHelpQuestionSupportClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1support__support",
        description = "Пользователь тапнул на кнопку \"задать вопрос\"",
        scenario = HELP_SCENARIO
    )

    val onEmailSupportClicked = AnalyticsEvent(
        name = "help_support__letter",
        description = "Пользователь нажал на кнопку \"Написать письмо\" на экране \"Связаться с техподдержкой\"",
        scenario = HELP_SCENARIO
    )

    val onHelpByEmailClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1support__email",
        description = "Пользователь нажал на кнопку \"По электронной почте\" на форме \"Задать вопрос\"",
        scenario = HELP_SCENARIO
    )

    val onWhatsAppSupportClicked = AnalyticsEvent(
        name = "help_support__wa",
        description = "Пользователь нажал на кнопку \"WhatsApp\" на экране \"Связаться с техподдержкой\"",
        scenario = HELP_SCENARIO
    )

    val onHelpByWatsAppClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1support__whatsapp",
        description = "Пользователь нажал на кнопку \"WhatsApp\" на форме \"Задать вопрос\"",
        scenario = HELP_SCENARIO
    )

    val onTelegramSupportClicked = AnalyticsEvent(
        name = "help_support__telegram",
        description = "Пользователь нажал на кнопку \"Telegram\" на экране \"Связаться с техподдержкой\"",
        scenario = HELP_SCENARIO
    )

    val onHelpByTelegramClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1support__telegram",
        description = "Пользователь нажал на кнопку \"Telegram\" на форме \"Задать вопрос\"",
        scenario = HELP_SCENARIO
    )

    /**
     * This event has no params, so it does not record which question group was tapped, unlike
     * onHelpThemeClicked.
     */
    val onHelpSectionClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1support__section",
        description = "Пользователь нажал на группу вопросов (к примеру \"стоп-лист\"/\"транспорт онлайн\" и т.д.)",
        scenario = HELP_SCENARIO
    )

    /**
     * Every theme shares the help_section action id, so the theme title stored as a plain string
     * under the title key is the only thing that tells themes apart.
     */
    fun onHelpThemeClicked(themeTitle: String) = AnalyticsEvent(
        name = "help_section",
        description = "Пользователь нажал на кнопку перехода в раздел \"Помощь\"",
        scenario = HELP_SCENARIO,
        params = mapOf("title" to AnalyticsParam.StringParam(themeTitle))
    )

    /**
     * The question title is stored as a plain string, but the section title stays a ResourceString
     * wrapped in ResourceParam rather than being resolved to text here.
     */
    fun onQuestionClicked(
        sectionTitle: ResourceString,
        questionTitle: String
    ) = AnalyticsEvent(
        name = "help_question",
        description = "Пользователь нажал на вопрос на экране раздела",
        scenario = HELP_SCENARIO,
        params = mapOf(
            "title" to AnalyticsParam.StringParam(questionTitle),
            "sectionTitle" to AnalyticsParam.ResourceParam(sectionTitle)
        )
    )

    /**
     * The key mapping differs from onQuestionClicked: the ResourceString goes under question_id
     * and the plain name under question_name. Callers must pass the resource as title and the
     * display text as name.
     */
    fun onHelpQuestionClicked1(
        title: ResourceString,
        name: String
    ) = AnalyticsEvent(
        name = "1support__question",
        description = "Пользователь нажал на вопрос (пункт нижнего уровня)",
        scenario = HELP_SCENARIO,
        params = mapOf(
            "question_id" to AnalyticsParam.ResourceParam(title),
            "question_name" to AnalyticsParam.StringParam(name)
        )
    )
}
