/*
 * Defines the analytics events sent during the prepaid travel ticket flow, as AnalyticsEvent
 * values for an analytics layer to report. Two functions build a fresh event on each call from a
 * PrepayTicketForPurchaseInfo, turning its fields into a parameter map. The other events are fixed
 * values with no parameters, created once when the object is first used. Each event is grouped
 * under one of two scenario names.
 */
package ru.renremex.gorodpay.rates.data

import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

object AnalyticsEvents {

    /**
     * Scenario name shared by the "1tp_pay__" events.
     */
    private const val BUY_TICKETS_SCENARIO = "Покупка проездных"
    /**
     * Scenario name shared by the "ticket__" events.
     */
    private const val TICKET_SCENARIO = "Проездные"

    /**
     * Null name or note become empty strings, so those keys are always present. Only ticket_price
     * can be left out.
     */
    fun OnTicketClicked(ticketInfo: PrepayTicketForPurchaseInfo) =
        AnalyticsEvent(
            name = "ticket__ticket_choice",
            description = "Выбор пользователем доступного в данном регионе проездного.",
            scenario = TICKET_SCENARIO,
            params = buildMap {
                put("ticket_name", AnalyticsParam.StringParam(ticketInfo.ticketTypeName ?: ""))
                put("ticket_note", AnalyticsParam.StringParam(ticketInfo.description ?: ""))
                // Joins quantity and period type with a space: periodQnt 1 and a periodType that
                // prints as MONTH give "1 MONTH".
                put(
                    "ticket_validity",
                    AnalyticsParam.StringParam("${ticketInfo.periodQnt} ${ticketInfo.periodType}")
                )

                // A null trip count is recorded as "unlimited". Otherwise the count is sent as
                // text, so 60 becomes "60".
                val ticket = ticketInfo.trip?.toString() ?: "unlimited"
                put("num_of_rides", AnalyticsParam.StringParam(ticket))
                // The price is converted to Double for NumberParam. With no price the key is
                // omitted.
                ticketInfo.price?.let {
                    put("ticket_price", AnalyticsParam.NumberParam(it.toDouble()))
                }
            }
        )

    /**
     * The card number comes from the caller, not from the ticket. Values are computed first and
     * then put in a fixed order.
     */
    fun BuyTicketClicked(
        ticket: PrepayTicketForPurchaseInfo,
        selectedCardNumber: String
    ) = AnalyticsEvent(
        name = "ticket__options",
        description = "Пользователь выбрал месяц активации и карту на которую будет оформлен проездной и тапнул \"Купить\"",
        scenario = TICKET_SCENARIO,
        params = buildMap {
            val ticketName = ticket.ticketTypeName ?: ""
            val description = ticket.description ?: ""
            // Records the activation type by its name property, not by a display label.
            val activationType = ticket.activationType.name
            val ticketValidity = "${ticket.periodQnt} ${ticket.periodType}"
            val lastDay = ticket.expireDate ?: null
            // The parameter type of num_of_rides depends on trip: NumberParam when a count exists,
            // StringParam "unlimited" when it doesn't.
            val ticketCount = ticket.trip?.let { trip ->
                AnalyticsParam.NumberParam(trip)
            } ?: AnalyticsParam.StringParam("unlimited")
            val price = ticket.price ?: null
            val activationMonth = ticket.activationDate ?: null
            val cardNumber = selectedCardNumber

            put("ticket_name", AnalyticsParam.StringParam(ticketName))
            put("ticket_note", AnalyticsParam.StringParam(description))
            put("activation_type", AnalyticsParam.StringParam(activationType))
            put("ticket_validity", AnalyticsParam.StringParam(ticketValidity))
            // The last activation day, price and activation month are added only when non-null, so
            // readers must allow for missing keys.
            lastDay?.let {
                put("activation_last_day", AnalyticsParam.DateParam(it))
            }
            put("num_of_rides", ticketCount)
            price?.let {
                put("ticket_price", AnalyticsParam.NumberParam(it))
            }

            activationMonth?.let {
                put("month_of_activation", AnalyticsParam.DateParam(it))
            }

            put("card_number", AnalyticsParam.StringParam(cardNumber))
        }
    )

    /**
     * Events with no parameters are built once and reused for every report.
     */
    val noValidateDataForBuyTicket = AnalyticsEvent(
        name = "ticket__option_check",
        description = "Пользователь нажал кнопку \"Купить\" предварительно не указав все обязательные параметры",
        scenario = TICKET_SCENARIO,
    )

    val purchaseWarningConfirmed = AnalyticsEvent(
        name = "ticket__alert_continue",
        description = "Пользователь нажал \"Продолжить\" на экране с предупреждением об невозможности использования бесконтактного способа оплаты поездок",
        scenario = TICKET_SCENARIO,
    )

    val purchaseWarningDeclined = AnalyticsEvent(
        name = "ticket__alert_cancel",
        description = "Пользователь нажал \"Отмена\" на экране с предупреждением о невозможности использования бесконтактного способа оплаты поездок",
        scenario = TICKET_SCENARIO,
    )

    /**
     * The "1tp_pay__" events are grouped under BUY_TICKETS_SCENARIO instead of TICKET_SCENARIO.
     */
    val onTicketBuyButtonClicked1 = AnalyticsEvent(
        name = "1tp_pay__type",
        description = "Пользователь выбрал тип проездного и нажал на кнопку \"купить\"",
        scenario = BUY_TICKETS_SCENARIO,
    )

    val onTicketConfirmButtonClicked1 = AnalyticsEvent(
        name = "1tp_pay__confirm",
        description = "Пользователь нажал на кнопку \" продолжить\" на станице \"проверьте данные\"",
        scenario = BUY_TICKETS_SCENARIO,
    )

    val onTicketAlertContinueButtonClicked1 = AnalyticsEvent(
        name = "1tp_pay__confirm2",
        description = "Пользователь нажал на кнопку \" продолжить\" на боттом шит \"предупреждение\"",
        scenario = BUY_TICKETS_SCENARIO,
    )

    val onTicketGetReceiptButtonClicked1 = AnalyticsEvent(
        name = "1tp_pay__check",
        description = "Пользователь нажал на кнопку \"получить квитанцию\" на странице проездного",
        scenario = BUY_TICKETS_SCENARIO,
    )

    val onTicketBuyWithFail1 = AnalyticsEvent(
        name = "1tp_pay__fail",
        description = "Пользователь увидел экран ошибки при пополнении",
        scenario = BUY_TICKETS_SCENARIO,
    )

    val onExpireDateHelpClicked = AnalyticsEvent(
        name = "ticket__info",
        description = "Тап по иконке справочной информации напротив информации \"Действителен до\"",
        scenario = TICKET_SCENARIO,
    )
}
