/*
 * Declares the analytics events sent during the stop-list debt payment flow, each an
 * AnalyticsEvent with a name, a description and a scenario label. Events with fixed content are
 * vals built once and reused. Events that carry data are functions that build a new event on each
 * call. The two private scenario strings group the events into the debt payment scenario and the
 * combined stop-list and solvency-check scenario.
 */
package ru.renremex.gorodpay.stoplist.data

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam
import ru.renremex.gorodpay.stoplist.domain.dto.Debt

object AnalyticsEvents {

    private const val STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO_1 = "Стоп-лист/платежеспособность"
    private const val STOP_LIST_SCENARIO = "Вывод карты из стоп-листа"

    /**
     * Builds the event from the selected debt: cost.value is sent as a string under "price", and
     * tripDate is sent as a date parameter under "ride_data".
     */
    fun OnPayDebtClicked(debt: Debt) = AnalyticsEvent(
        name = "debts__pay_way_1",
        description = "Пользователь отметил поездку с задолжностью и нажал \"Оплатить задолженность\"",
        scenario = STOP_LIST_SCENARIO,
        params = mapOf(
            "price" to AnalyticsParam.StringParam(debt.cost.value.toString()),
            "ride_data" to AnalyticsParam.DateParam(debt.tripDate)
        )
    )

    val onDebtsSelectedAndContinueButtonClicked1 = AnalyticsEvent(
        name = "1ticket_pay__stop_confirm",
        description = "Пользователь выбрал поездки,которые хочет вывести из стоп-листа и нажал на кнопку \"продолжить\" на странице \"вывод из стоп-листа\"",
        scenario = STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO_1
    )

    fun OnSuccessPaymentDialogWasShown1(customerId: String?) = AnalyticsEvent(
        name = "1ticket_pay__stop_accept",
        description = "Пользователь нажал на кнопку \"понятно\" на странице \"оплата прошла успешно…\"",
        scenario = STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO_1,
        params = buildMap<String, AnalyticsParam> {
            // The customer_id parameter is added only when an id is given, so a null id yields an
            // event with an empty parameter map.
            customerId?.let { put("customer_id", AnalyticsParam.StringParam(it)) }
        }
    )

    val onStopListFail1 = AnalyticsEvent(
        name = "1ticket_pay__fail",
        description = "Пользователь увидел экран ошибки",
        scenario = STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO_1
    )

    val onInvoiceCallback1 = AnalyticsEvent(
        name = "1ticket_pay__stop_callback",
        description = "Пользователь совершил вывод карты из стоп-листа/проверку платежеспособности и приложение получило колбэк",
        scenario = STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO_1
    )

    val onInvoiceCallbackError1 = AnalyticsEvent(
        name = "1ticket_pay__stop_callback_error",
        description = "Пользователь совершил вывод карты из стоп-листа/проверку платежеспособности и приложение не получило колбэк",
        scenario = STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO_1
    )

}
