/*
 * Defines a fixed catalogue of analytics events for the train-ticket feature. Each event pairs an
 * event identifier with a Russian description and a scenario label that groups it with related
 * events. Callers read the shared event instances, which hold no mutable state and are built once,
 * when the object is first accessed. The only event that needs data at runtime is the
 * payment-success event, a function that builds a new event with an optional parameter map on each
 * call.
 */
package ru.renremex.gorodpay.trainticket.data

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

/**
 * Being internal, the catalogue is visible only inside its module. Each property is a val set
 * during the object's one-time initialization, so callers always get the same instance for a given
 * event.
 */
internal object AnalyticsEvents {

    // Сценарий Расписание
    val EnteredQueryInFromFieldAndGetResult1 = AnalyticsEvent(
        name = "1rzd__schedule_from",
        description = "Пользователь ввел данные в поле \"откуда\" и получил все варианты результата согласно написанию",
        scenario = TIMETABLE_SCENARIO_1
    )

    /**
     * Mirrors the "from" field event just above. The two differ only in the eventId suffix and the
     * description, which is how reports tell the two search fields apart.
     */
    val EnteredQueryInToFieldAndGetResult1 = AnalyticsEvent(
        name = "1rzd__schedule_to",
        description = "Пользователь ввел данные в поле \"куда\" и получил все варианты результата согласно написанию",
        scenario = TIMETABLE_SCENARIO_1
    )

    /**
     * Marks the screen listing every route that matches both chosen stations. It precedes the
     * route choice recorded by OnRouteClicked1.
     */
    val FromToTrainTicketsShowed1 = AnalyticsEvent(
        name = "1rzd__schedule_all",
        description = "Пользователь увидел экран со всеми вариантами маршрута доступным согласно выбранным в полях \"откуда\" и \"куда\" полям на странице \"расписание\"",
        scenario = TIMETABLE_SCENARIO_1
    )

    val OnRouteClicked1 = AnalyticsEvent(
        name = "1rzd__schedule_chose",
        description = "Пользователь выбрал один из вариантов предложенного маршрута на странице \"расписание\"",
        scenario = TIMETABLE_SCENARIO_1
    )

    /**
     * Follows a route choice. The button moves the user to the "check data" page, where the
     * purchase-scenario events below take over.
     */
    val OnChoseTicketClicked1 = AnalyticsEvent(
        name = "1rzd__schedule_chose_go",
        description = "Пользователь нажал на кнопку \"выбрать билет…\" и перешел на страницу \"проверьте данные\"",
        scenario = TIMETABLE_SCENARIO_1
    )

    /**
     * Uses the "all" segment of the identifier like FromToTrainTicketsShowed1, with a "gone"
     * suffix for the list of departed trains.
     */
    val OnDispatchedTrainsClicked1 = AnalyticsEvent(
        name = "1rzd__schedule_all_gone",
        description = "Пользователь нажал на ссылку \"показать ушедшие электрички\" на странице поиска и увидел все варианты",
        scenario = TIMETABLE_SCENARIO_1
    )

    val OnChangeStationsClicked1 = AnalyticsEvent(
        name = "1rzd__schedule_change",
        description = "Пользователь нажал на стрелочки переключения направления на странице \"расписание\"",
        scenario = TIMETABLE_SCENARIO_1
    )

    /**
     * The three date filters (today, tomorrow, a chosen date) share the schedule prefix and differ
     * only in the final suffix.
     */
    val OnTodayClicked1 = AnalyticsEvent(
        name = "1rzd__schedule_today",
        description = "Пользователь нажал на фильтр \"Сегодня\" на  странице \"расписание\"",
        scenario = TIMETABLE_SCENARIO_1
    )

    val OnTomorrowClicked1 = AnalyticsEvent(
        name = "1rzd__schedule_tomorrow",
        description = "Пользователь нажал на фильтр \"завтра…\" на  странице \"расписание\"",
        scenario = TIMETABLE_SCENARIO_1
    )

    val OnChoseDateClicked1 = AnalyticsEvent(
        name = "1rzd__schedule_date",
        description = "Пользователь нажал на фильтр \"выбрать дату\" на  странице \"расписание\"",
        scenario = TIMETABLE_SCENARIO_1
    )

    /**
     * The two timetable error screens share an "error_" segment followed by the specific failure
     * suffix.
     */
    val NotFoundStationShowed1 = AnalyticsEvent(
        name = "1rzd__schedule_error_notfound",
        description = "Пользователь увидел экран \"не удалось найти станцию\" (при введении станции \"куда\" или \"откуда\")",
        scenario = TIMETABLE_SCENARIO_1
    )

    val NoToBuyShowed1 = AnalyticsEvent(
        name = "1rzd__schedule_error_nottobuy",
        description = "Пользователь увидел экран \"покупка билета невозможна\"",
        scenario = TIMETABLE_SCENARIO_1
    )

    // Сценарий Покупка билета

    val OnPaymentMethodClicked1 = AnalyticsEvent(
        name = "1rzd__buy_chose",
        description = "Пользователь нажал на кнопку \"выбрать\" в блоке способ оплаты на странице \"проверьте данные\"",
        scenario = BUY_TICKET_SCENARIO_1
    )

    /**
     * On the same "check data" page as OnPaymentMethodClicked1. This button leads on to the
     * payment page.
     */
    val OnPayClicked1 = AnalyticsEvent(
        name = "1rzd__buy_go",
        description = "Пользователь нажал на кнопку \"оплатить…\" и перешел на страницу оплаты",
        scenario = BUY_TICKET_SCENARIO_1
    )

    /**
     * Begins the return-ticket branch: turning the switch on leads to either
     * OnAddReturnTicketClicked1 or OnPayFromTicketClicked1.
     */
    val OnNeedReturnTicketClicked1 = AnalyticsEvent(
        name = "1rzd__buy_back",
        description = "Пользователь активировал свитчер \"нужен обратный билет\" на странице \"билет туда\"",
        scenario = BUY_TICKET_SCENARIO_1
    )

    /**
     * The "back2" suffix keeps this event apart from the switch event above, which uses "back".
     */
    val OnAddReturnTicketClicked1 = AnalyticsEvent(
        name = "1rzd__buy_back2",
        description = "Пользователь нажал на кнопку \"добавить обратный билет\" на экране \"данные билета туда\" и перешел на страницу расписание",
        scenario = BUY_TICKET_SCENARIO_1
    )

    /**
     * The other exit from the return-ticket branch, in which only the outbound ticket is paid.
     */
    val OnPayFromTicketClicked1 = AnalyticsEvent(
        name = "1rzd__buy_one",
        description = "Пользователь нажал на кнопку \"оплатить только билет туда\" на экране \"данные билета туда\" и перешел на страницу расписание",
        scenario = BUY_TICKET_SCENARIO_1
    )

    /**
     * Marks the data-exchange screen of the purchase flow. It is reported under the purchase
     * scenario like its neighbours.
     */
    val CommunicationShowed1 = AnalyticsEvent(
        name = "1rzd__buy_load",
        description = "Пользователь увидел экран обмена данными",
        scenario = BUY_TICKET_SCENARIO_1
    )

    // customer_id is only sent when it is known
    fun PaymentSuccessShowed1(customerId: String?): AnalyticsEvent = AnalyticsEvent(
        "1rzd__buy_open_ticket",
        "Пользователь увидел экран \"платеж выполнен\" и нажал на кнопку \"открыть билет\"",
        BUY_TICKET_SCENARIO_1,
        buildMap<String, AnalyticsParam> {
            // Unlike the vals, this is a function, so every call builds a new AnalyticsEvent with
            // positional arguments whose fourth argument is the parameter map. When customerId is
            // null, no entry is added and the event carries an empty map.
            if (customerId != null) {
                // For example, customerId "42" yields a map with the single key "customer_id"
                // holding StringParam("42").
                put("customer_id", AnalyticsParam.StringParam(customerId))
            }
        }
    )

    /**
     * The description names two possible buttons, but the event has no parameter that records
     * which one was pressed.
     */
    val PaymentErrorShowed1 = AnalyticsEvent(
        name = "1rzd__buy_errorlater",
        description = "Пользователь увидел экран \"покупка билета временно недоступна\" и нажал на кнопку \"на главную\" */\"попробовать еще раз\"",
        scenario = BUY_TICKET_SCENARIO_1
    )

    /**
     * Marks the screen shown while payment confirmation is pending, distinct from both success and
     * error.
     */
    val PaymentAwaitShowed1 = AnalyticsEvent(
        name = "1rzd__buy_proofpayment",
        description = "Пользователь увидел экран \"ожидаем подтверждения оплаты\" и нажал на кнопку \"на главную\"",
        scenario = BUY_TICKET_SCENARIO_1
    )

    /**
     * As their descriptions state, this event and the next record the purchase result received as
     * an external response, not a screen the user saw.
     */
    val RzdPaymentSuccessShowed1 = AnalyticsEvent(
        name = "1rzd__buy_callback",
        description = "Успешная покупка билета (ответ от РЖД)",
        scenario = BUY_TICKET_SCENARIO_1
    )

    /**
     * The error counterpart of RzdPaymentSuccessShowed1. The "_error" suffix is the only
     * difference between the two identifiers.
     */
    val RzdPaymentErrorShowed1 = AnalyticsEvent(
        name = "1rzd__buy_callback_error",
        description = "Ошибке/неуспешная оплата при покупке билета (ответ от РЖД)",
        scenario = BUY_TICKET_SCENARIO_1
    )

    // Сценарий Инфо о билете

    val TicketDetailsShowed1 = AnalyticsEvent(
        name = "1rzd__ticket",
        description = "Пользователь увидел страницу \"ваш билет\"",
        scenario = TICKET_DETAILS_SCENARIO_1
    )

    /**
     * Pairs with OnRollUpBarCodeClicked1 to record the barcode being expanded to full screen and
     * collapsed again.
     */
    val OnExpandBarCodeClicked1 = AnalyticsEvent(
        name = "1rzd__ticket_full",
        description = "Пользователь нажал на кнопку \"развернуть на весь экран\" на странице \"ваш билет\"",
        scenario = TICKET_DETAILS_SCENARIO_1
    )

    val OnRollUpBarCodeClicked1 = AnalyticsEvent(
        name = "1rzd__ticket_turn",
        description = "Пользователь нажал на кнопку \"свернуть штрихкод\" на странице \"ваш билет\"",
        scenario = TICKET_DETAILS_SCENARIO_1
    )

    /**
     * Records the validation gesture that starts the animation on the "your ticket" page.
     */
    val OnBarCodeValidationClicked1 = AnalyticsEvent(
        name = "1rzd__ticket_touch",
        description = "Пользователь провел валидацию билета (включение анимации) на странице \"ваш билет\"",
        scenario = TICKET_DETAILS_SCENARIO_1
    )

    val OnGetCheckClicked1 = AnalyticsEvent(
        name = "1rzd__ticket_check",
        description = "Пользователь нажал на кнопку \"получить чек\" на странице \"ваш билет\"",
        scenario = TICKET_DETAILS_SCENARIO_1
    )

    /**
     * This event and OnUsedTicketsClicked1 are on the ticket list page, although they are grouped
     * under the ticket-details scenario.
     */
    val OnAllTicketsClicked1 = AnalyticsEvent(
        name = "1rzd__ticket_all",
        description = "Пользователь нажал на кнопку \"все билеты\" на странице \"билет на электричку\"",
        scenario = TICKET_DETAILS_SCENARIO_1
    )

    val OnUsedTicketsClicked1 = AnalyticsEvent(
        name = "1rzd__ticket_used",
        description = "Пользователь нажал на вкладку \"Использованные\" на странице \"билет на электричку\"",
        scenario = TICKET_DETAILS_SCENARIO_1
    )

    // Сценарий Информер

    val OnTrainTicketInformerClicked1 = AnalyticsEvent(
        name = "1rzd__info_open_ticket",
        description = "Пользователь нажал на кнопку\" i\" и открыл информер на экране \"Билет на электричку\"",
        scenario = INFORMER_SCENARIO_1
    )

    /**
     * Same informer action as the event above, but opened from the "your ticket" screen. The
     * identifier suffix names the screen.
     */
    val OnTicketDetailsInformerClicked1 = AnalyticsEvent(
        name = "1rzd__info_open_yourticket",
        description = "Пользователь нажал на кнопку\" i\" и открыл информер на экране \"Ваш билет\"",
        scenario = INFORMER_SCENARIO_1
    )

    // Сценарий Избранное РЖД

    val OnOnAddFavoriteFromMainClicked1 = AnalyticsEvent(
        name = "1rzd__favorites_plus",
        description = "Пользователь нажал на плюс на странице \"билет на электричку\"",
        scenario = FAVORITE_SCENARIO_1
    )

    /**
     * The plus button on the main ticket page has its own event, so this one covers only the "add"
     * button in the favourite-routes block.
     */
    val OnAddFavoriteFromFavoriteRouteClicked1 = AnalyticsEvent(
        name = "1rzd__favorites_add",
        description = "Пользователь нажал на кнопку \"добавить\" на странице \"Билет на электричку\" в блоке  \"избранные маршруты\"",
        scenario = FAVORITE_SCENARIO_1
    )

    /**
     * Covers deactivating a filled bookmark on either of two pages. Confirming removal in the
     * dialog is recorded separately by OnRemoveFavoriteFromDialogClicked1.
     */
    val OnRemoveFavoriteClicked1 = AnalyticsEvent(
        name = "1rzd__favorites_delete",
        description = "Пользователь нажал на \"залитый\" букмарк, деактивировал его на странице \"расписание\" или \"Билет на электричку\"  в блоке  \"избранные маршруты\"",
        scenario = FAVORITE_SCENARIO_1
    )

    val OnRemoveFavoriteFromDialogClicked1 = AnalyticsEvent(
        name = "1rzd__favorites_delete_accept",
        description = "Пользователь нажал на кнопку \"удалить\" при появлении системного окна \"удалить маршрут из избранного\"",
        scenario = FAVORITE_SCENARIO_1
    )

    /**
     * Although it is declared after the favourites block, this email event belongs to the purchase
     * scenario. The description places it on the "check data" page.
     */
    val OnEmailWasWrittenAndValid1 = AnalyticsEvent(
        name = "1rzd__buy_email",
        description = "пользователь ввел электронную почту в поле \"электронная почта\" на странице \"проверьте данные\"",
        scenario = BUY_TICKET_SCENARIO_1
    )

    /**
     * These are compile-time constants that are inlined at each use. The event initializers above
     * can therefore use them even though they are declared later in the object.
     */
    private const val TIMETABLE_SCENARIO_1 = "Расписание"
    private const val BUY_TICKET_SCENARIO_1 = "Покупка билета"
    private const val TICKET_DETAILS_SCENARIO_1 = "Инфо о билете"
    private const val INFORMER_SCENARIO_1 = "Информер"
    private const val FAVORITE_SCENARIO_1 = "Избранное РЖД"
}
