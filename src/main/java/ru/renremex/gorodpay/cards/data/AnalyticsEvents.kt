/*
 * Catalogue of analytics events for card screens. Fixed events are built once as properties of the
 * object and reused. The two transport-card events are built on each call, with the card number
 * and type as string parameters. Each event belongs to one of three scenario groups through the
 * shared scenario constants.
 */
package ru.renremex.gorodpay.cards.data

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

internal object AnalyticsEvents {

    /**
     * These scenario labels are shared by the events below. CARD_OPTIONS_SCENARIO_1 groups the
     * 1card__ events, CARD_DETAILS_SCENARIO groups the card__ events, and TRANSPORT_CARD_SCENARIO
     * groups the parameterised ones.
     */
    private const val CARD_OPTIONS_SCENARIO_1 = "Операции с картой"
    private const val CARD_DETAILS_SCENARIO = "Детали карты"
    private const val TRANSPORT_CARD_SCENARIO = "Транспортная карта"

    /**
     * Fixed events carry no params, so a single instance serves every report.
     */
    val onTransportCardRenamed1 = AnalyticsEvent(
        name = "1card__changename",
        description = "Пользователь успешно переименовал транспортную карту",
        scenario = CARD_OPTIONS_SCENARIO_1,
    )
    val onTransportCardDeleted1 = AnalyticsEvent(
        name = "1card__delete",
        description = "Пользователь удалил транспортную карту",
        scenario = CARD_OPTIONS_SCENARIO_1,
    )
    val onCardInfoIconClicked1 = AnalyticsEvent(
        name = "1card__info",
        description = "Пользователь нажал на кнопку \"i\" в детальной карточке транспортной карты",
        scenario = CARD_OPTIONS_SCENARIO_1,
    )
    val onCardSettingsIconClicked1 = AnalyticsEvent(
        name = "1card__settings",
        description = "Пользователь нажал на кнопку \"настройки\" в детальной карточке",
        scenario = CARD_OPTIONS_SCENARIO_1,
    )
    /**
     * These are card-details events. Rename and delete each have a start event, a confirm event
     * and a cancel event.
     */
    val onRenameCardClicked = AnalyticsEvent(
        name = "card__name",
        description = "Пользователь нажал «Изменить название»",
        scenario = CARD_DETAILS_SCENARIO,
    )
    val onDeleteCardClicked = AnalyticsEvent(
        name = "card__delete",
        description = "Пользователь нажал «Удалить карту»",
        scenario = CARD_DETAILS_SCENARIO,
    )
    val onCardRenamed = AnalyticsEvent(
        name = "card__change_name",
        description = "Пользователь ввел новое название и нажал «Ок»",
        scenario = CARD_DETAILS_SCENARIO,
    )
    val renameCardCanceled = AnalyticsEvent(
        name = "card__name_decline",
        description = "Пользователь нажал «Отмена» при вводе нового названия",
        scenario = CARD_DETAILS_SCENARIO,
    )
    val onConfirmDeleteCard = AnalyticsEvent(
        name = "card__delete_confirm",
        description = "Пользователь подтвердил удаление и нажал «Удалить»",
        scenario = CARD_DETAILS_SCENARIO,
    )
    val onDeclineDeleteCard = AnalyticsEvent(
        name = "card__delete_decline",
        description = "Пользователь не подтвердил удаление и нажал «Отмена»",
        scenario = CARD_DETAILS_SCENARIO,
    )

    /**
     * A new event is built on each call because the card number and type vary, and both are sent
     * as string params.
     */
    fun onTransportCardDeleted(cardNumber: String, cardType: String): AnalyticsEvent {
        return AnalyticsEvent(
            name = "transport_card__delete",
            description = "Пользователь удалил ТК",
            scenario = TRANSPORT_CARD_SCENARIO,
            params = mapOf(
                "card_number" to AnalyticsParam.StringParam(cardNumber),
                "card_type" to AnalyticsParam.StringParam(cardType),
            ),
        )
    }

    /**
     * Uses the same card_number and card_type keys as onTransportCardDeleted, and only the name
     * and description differ.
     */
    fun onTransportCardRenamed(cardNumber: String, cardType: String): AnalyticsEvent {
        return AnalyticsEvent(
            name = "transport_card__change_name",
            description = "Пользователь переименовал ТК",
            scenario = TRANSPORT_CARD_SCENARIO,
            params = mapOf(
                "card_number" to AnalyticsParam.StringParam(cardNumber),
                "card_type" to AnalyticsParam.StringParam(cardType),
            ),
        )
    }
}
