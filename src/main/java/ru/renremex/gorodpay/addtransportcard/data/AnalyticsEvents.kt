/*
 * Builds the analytics events sent while a user adds a transport card, or skips adding one after
 * registration. Each event pairs a fixed event code and description with one of two scenario
 * names. Events raised after a card-type choice are functions that attach the type's value under
 * the "card" parameter. The skip event has no parameters, so it is a single prebuilt value.
 */
package ru.renremex.gorodpay.addtransportcard.data

import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

object AnalyticsEvents {
    /**
     * Scenario label shared by every card-adding event below, so all of them are grouped under one
     * scenario.
     */
    private const val ADD_TRANSPORT_CARD_SCENARIO_1 = "Добавление ТК"
    private const val REGISTRATION_SCENARIO_1 = "Регистрация"

    /**
     * Builds a new event on each call and sends cardType.value as a string parameter named card.
     */
    fun OnAddTransportCardByManualClicked1(cardType: TransportCardType) =
        AnalyticsEvent(
            name = "1tk_add__manual",
            description = "Пользователь нажал на кнопку \"по номеру карты\" на поп-апе \"добавить карту\"",
            scenario = ADD_TRANSPORT_CARD_SCENARIO_1,
            mapOf(
                "card" to AnalyticsParam.StringParam(cardType.value),
            )
        )

    /**
     * Built once, on first use of the object, and reused for every send because it carries no
     * per-call data.
     */
    val OnAddCardAfterRegistrationSkipButtonClicked1 =
        AnalyticsEvent(
            name = "1add__card_skip",
            description = "Пользователь нажал на кнопку \"Добавить позже\" на экране \"Добавьте карту\"",
            scenario = REGISTRATION_SCENARIO_1,
        )

    fun OnAddTransportCardByBarcodeClicked1(cardType: TransportCardType) =
        AnalyticsEvent(
            name = "1tk_add__barcode",
            description = "Пользователь нажал на кнопку \"по штрих-коду\" на поп-апе \"добавить карту\"",
            scenario = ADD_TRANSPORT_CARD_SCENARIO_1,
            mapOf(
                "card" to AnalyticsParam.StringParam(cardType.value),
            )
        )

    fun OnTransportCardByManualAddClicked1(cardType: TransportCardType) =
        AnalyticsEvent(
            name = "1tk_add__num",
            description = "Пользователь ввел номер карты и нажал кнопку \"добавить\"",
            scenario = ADD_TRANSPORT_CARD_SCENARIO_1,
            mapOf(
                "card" to AnalyticsParam.StringParam(cardType.value),
            )
        )

    /**
     * Sent from the NFC tap screen when the user switches to manual entry. This is different from
     * the manual button on the add-card pop-up.
     */
    fun OnTransportCardByManual1(cardType: TransportCardType) =
        AnalyticsEvent(
            name = "1tk_add__nfc_manual",
            description = "Пользователь нажал на кнопку \"или добавьте вручную\" на странице \"добавьте карту поднесите и удерживайте…\"",
            scenario = ADD_TRANSPORT_CARD_SCENARIO_1,
            mapOf(
                "card" to AnalyticsParam.StringParam(cardType.value),
            )
        )

    fun OnTransportCardAddedByNfc1(cardType: TransportCardType) =
        AnalyticsEvent(
            name = "1tk_add__nfc",
            description = "Пользователь добавил транспортную карту через NFC",
            scenario = ADD_TRANSPORT_CARD_SCENARIO_1,
            mapOf(
                "card" to AnalyticsParam.StringParam(cardType.value),
            )
        )

}
