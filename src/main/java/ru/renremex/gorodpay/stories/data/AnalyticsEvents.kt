/*
 * Builds analytics events for story interactions. Each factory fills an AnalyticsEvent with a
 * fixed page name, description and scenario, plus a parameter map built from its arguments.
 * Functions that take a start time set the finish time from the current clock when they run, so
 * callers must build the event at the moment the story ends. Null optional arguments are left out
 * of the map rather than sent empty; the closing event's text is the one exception.
 */
package ru.renremex.gorodpay.stories.data

import java.util.Date
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

object AnalyticsEvents {

    /**
     * These scenario labels are passed as page and group the events by the flow they belong to.
     */
    private const val AUTOPLAY_STORIES_1 = "Автоплей сторис"
    private const val MAIN_SCREEN_OPEN_SCENARIO_1 = "Главный экран"
    private const val STORIES_SCENARIO = "Коммуникация с пользователем"
    private const val STRINGS_SEPARATOR = ", "

    /**
     * This is one shared instance rather than a function because the autoplay link event takes no
     * arguments.
     */
    val OnOpenLinkByAutoPlayStory1 = AnalyticsEvent(
        name = "1stories__autoopen_linkgo",
        description = "пользователь нажал на кнопку в сторис и перешел по ссылке",
        scenario = AUTOPLAY_STORIES_1
    )

    fun OnOpenLinkByStory1(link: String, customerId: String?) = AnalyticsEvent(
        name = "1stories__linkgo",
        description = "пользователь нажал на кнопку в сторис и перешел по ссылке",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
        params = buildMap<String, AnalyticsParam> {
            put("link", AnalyticsParam.StringParam(link))
            // A null customer id leaves the key out entirely instead of sending an empty value.
            customerId?.let {
                put("customer_id", AnalyticsParam.StringParam(it))
            }
        }
    )

    fun OnStoryLinkClicked(
        id: String,
        text: String,
        link: String,
        startTime: Date,
        customerId: String?
    ) = AnalyticsEvent(
        name = "stories__link",
        description = "Пользователь в сторис тапнул по кнопке с гиперссылкой (при наличии)",
        scenario = STORIES_SCENARIO,
        params = buildMap<String, AnalyticsParam> {
            put("offerId", AnalyticsParam.StringParam(id))
            put("text", AnalyticsParam.StringParam(text))
            put("link", AnalyticsParam.StringParam(link))
            put("start_time", AnalyticsParam.DateParam(startTime))
            put("finish_time", AnalyticsParam.DateParam(Date()))
            customerId?.let {
                put("customer_id", AnalyticsParam.StringParam(it))
            }
        }
    )

    /**
     * Unlike the other events, a null text is sent as an empty string, so the text key is always
     * present.
     */
    fun OnStoryClosedClicked(
        id: String,
        text: String?,
        startTime: Date,
    ): AnalyticsEvent = AnalyticsEvent(
        name = "stories__leave",
        description = "Пользователь в сторис тапнул по кнопке возврата на главный экран (выход из сторис)",
        scenario = STORIES_SCENARIO,
        params = mapOf(
            "offerId" to AnalyticsParam.StringParam(id),
            "text" to AnalyticsParam.StringParam(text ?: ""),
            "start_time" to AnalyticsParam.DateParam(startTime),
            "finish_time" to AnalyticsParam.DateParam(Date()),
        )
    )

    fun OnLeavePersonalStory(
        contactId: String,
        startTime: Date,
        links: List<String>? = null,
        pageIndex: Int = 0,
        senderSystem: String?,
    ) = AnalyticsEvent(
        name = "pr_stories__open",
        description = "Пользователь открыл персональную сторис",
        scenario = STORIES_SCENARIO,
        params = buildMap<String, AnalyticsParam> {
            put("contact_id", AnalyticsParam.StringParam(contactId))
            put("start_time", AnalyticsParam.DateParam(startTime))
            put("finish_time", AnalyticsParam.DateParam(Date()))
            // The links are joined with a comma and a space, so a and b become "a, b". A null list
            // omits click_link, while an empty list sends an empty string.
            links?.let { put("click_link", AnalyticsParam.StringParam(it.joinToString(STRINGS_SEPARATOR))) }
            // The page index is sent as text, so index 2 becomes "2". It is 0 when the caller does
            // not pass it.
            put("page_num", AnalyticsParam.StringParam("$pageIndex"))
            senderSystem?.let {
                put("senderSystem", AnalyticsParam.StringParam(it))
            }
        }
    )
}
