/*
 * Defines the analytics events sent from the solvency-check and stop-list flows. Events with no
 * per-call data are single shared values that every caller reuses. Events that carry data are
 * built by functions, which fill a parameter map and attach it to a new event each time. Two
 * private scenario labels group the events: one covers the solvency check alone, the other covers
 * the combined stop-list and solvency flow.
 */
package ru.renremex.gorodpay.solvencycheck.data

import java.util.Date

import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

internal object AnalyticsEvents {
    /**
     * Scenario label used only by the help-dialog event and the confirm event built in
     * OnCheckSolvencyConfirm.
     */
    private const val SOLVENCY_CHECK_SCENARIO = "Проверка платежеспособности"
    private const val STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO = "Стоп-лист/платежеспособность"

    val OnHelpDialogClosed = AnalyticsEvent(
        name = "solvency__notice_accept",
        description = "Пользователь нажал кнопку \"Понятно\" на экране подсказки о проверке платежеспособности",
        scenario = SOLVENCY_CHECK_SCENARIO
    )

    val onCheckSolvencyFail = AnalyticsEvent(
        name = "1ticket_pay__fail",
        description = "Пользователь увидел экран ошибки",
        scenario = STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO
    )

    val onDebtsSelectedAndContinueButtonClicked = AnalyticsEvent(
        name = "1ticket_pay__stop_confirm",
        description = "Пользователь выбрал поездки,которые хочет вывести из стоп-листа и нажал на кнопку \"продолжить\" на странице \"вывод из стоп-листа\"",
        scenario = STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO
    )

    val onInvoiceCallback = AnalyticsEvent(
        name = "1ticket_pay__stop_callback",
        description = "Пользователь совершил вывод карты из стоп-листа/проверку платежеспособности и приложение получило колбэк",
        scenario = STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO
    )

    val onInvoiceCallbackError = AnalyticsEvent(
        name = "1ticket_pay__stop_callback_error",
        description = "Пользователь совершил вывод карты из стоп-листа/проверку платежеспособности и приложение не получило колбэк",
        scenario = STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO
    )

    /**
     * Builds a new event on every call so that each one carries its own customer_id. If customerId
     * is null, the params map is empty rather than holding a null entry.
     */
    fun OnSuccessPaymentDialogWasShown1(customerId: String?): AnalyticsEvent {
        return AnalyticsEvent(
            name = "1ticket_pay__stop_accept",
            description = "Пользователь нажал на кнопку \"понятно\" на странице \"оплата прошла успешно…\"",
            scenario = STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO,
            params = mutableMapOf<String, AnalyticsParam>().apply {
                if (customerId != null)
                    put("customer_id", AnalyticsParam.StringParam(customerId))
            }.toMap(),
        )
    }

    /**
     * Collects four parameters. Price is sent as the text form of amount.value, and the ride count
     * as a number. The card number is sent only when it is known, and the ride date is passed as a
     * Date.
     */
    fun OnCheckSolvencyConfirm(amount: Amount, numOfRides: Int, cardNumber: String?, rideDate: Date): AnalyticsEvent {
        return mutableMapOf<String, AnalyticsParam>().apply {
            put("price", AnalyticsParam.StringParam(amount.value.toString()))
            put("num_of_rides", AnalyticsParam.NumberParam(numOfRides))
            // A null card number leaves the key out entirely, so consumers see three parameters
            // instead of four.
            if (cardNumber != null)
                put("card_number", AnalyticsParam.StringParam(cardNumber))
            put("ride_date", AnalyticsParam.DateParam(rideDate))
        }.let {
            AnalyticsEvent(
                name = "solvency__check",
                description = "Пользователь нажал \"Продолжить\" при запросе приложения на переход в СПЭК для проведения платежа",
                scenario = SOLVENCY_CHECK_SCENARIO,
                params = it.toMap()
            )
        }
    }
}
