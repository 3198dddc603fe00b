/*
 * Defines the analytics events sent along the transport card replenishment flows. Each event pairs
 * a fixed name, a label and a category string that groups events by scenario. Events that never
 * change are vals, created once when the object is first accessed. Events that need runtime data
 * are functions that build a new AnalyticsEvent on each call, with a params map of StringParam
 * values. The object holds no mutable state, so the order of calls does not matter.
 */
package ru.renremex.gorodpay.transportcardreplenish.data

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam.StringParam

object AnalyticsEvents {

    /**
     * The general transport card category. Only the refill error event at the end uses it, keeping
     * that event apart from the replenish scenarios.
     */
    private const val TRANSPORT_CARD_SCENARIO = "Транспортная карта"

    /**
     * The Troika and unified categories are built by appending an underscore suffix to this text,
     * so editing it renames all three categories. The ECARTA category is a separate literal and
     * would not follow.
     */
    private const val REPLENISH_TRANSPORT_CARD_SCENARIO_1 = "Пополнение ТК"
    private const val ECARTA_REPLENISH_TRANSPORT_CARD_SCENARIO_1 = "Пополнение ТК_ЕКАРТА (6 протокол)"
    /**
     * A template made only of const vals is still a constant expression, so this remains a
     * compile-time const equal to the base text plus the suffix.
     */
    private const val TROIKA_REPLENISH_TRANSPORT_CARD_SCENARIO_1 = "${REPLENISH_TRANSPORT_CARD_SCENARIO_1}_Тройка"
    private const val UNIFIED_REPLENISH_TRANSPORT_CARD_SCENARIO_1 = "${REPLENISH_TRANSPORT_CARD_SCENARIO_1}_универсальный флоу"

    //Пополнение ТК_ЕКАРТА (6 протокол)
    val OnEcartaReplenishByNfc1 = AnalyticsEvent(
        name = "1ekarta_pay__nfc",
        description = "Пользователь выбрал \"мгновенное пополнение…\" на боттом шит \"выберете способ пополнения\"",
        scenario = ECARTA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
    )

    /**
     * This is the delayed counterpart of the NFC choice above. The two share the ECARTA category
     * and differ only in their name suffix, __nfc versus __open.
     */
    val OnEcartaReplenishDelayed1 = AnalyticsEvent(
        name = "1ekarta_pay__open",
        description = "Пользователь выбрал \"отложенное поплнение...\" на боттом шит \"выберете способ пополнения\"",
        scenario = ECARTA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
    )

    /**
     * Recorded when the user continues from the ECARTA screen. It precedes the __confirm_nfc event
     * below, which fires once the card has been read.
     */
    val OnEcartaReplenishByNfcConfirm1 = AnalyticsEvent(
        name = "1ekarta_pay__confirm",
        description = "Пользователь нажал на кнопку \"продолжить\" на экране \"пополнение екарты…\"",
        scenario = ECARTA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
    )

    /**
     * Shares the "1ekarta_pay__confirm" prefix with the event above and adds _nfc, so it marks the
     * step after confirmation.
     */
    val OnEcartaReplenishByNfcRead1 = AnalyticsEvent(
        name = "1ekarta_pay__confirm_nfc",
        description = "Пользователь приложил карту к nfs ридеру и перешел на страницу пополнения карты",
        scenario = ECARTA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
    )

    val OnEcartaWalletReplenish1 = AnalyticsEvent(
        name = "1ekarta_pay__wallet",
        description = "Пользователь выбрал \"кошелек\",ввел сумму пополнения и нажал кнопку \"продолжить\"",
        scenario = ECARTA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
    )

    //Пополнение ТК
    val OnTransportCardConfirmClicked1 = AnalyticsEvent(
        name = "1tk_pay__check_go",
        description = "Пользователь нажал на кнопку \"продолжить\" на странице \"проверьте данные\"",
        scenario = REPLENISH_TRANSPORT_CARD_SCENARIO_1,
    )

    /**
     * This is a function rather than a val because the card type changes from call to call. Each
     * call returns a new event with the type under the key "card". The other tk_pay events use the
     * same key, so all of them can be split by card type.
     */
    fun OnTransportCardNfcScreenOpened1(cardType: String) = AnalyticsEvent(
        name = "1tk_pay__recordneed",
        description = "Пользователь увидел экран запишите платеж",
        scenario = REPLENISH_TRANSPORT_CARD_SCENARIO_1,
        params = mapOf("card" to StringParam(cardType))
    )

    fun OnTransportCardAwaitScreenOpened1(cardType: String) = AnalyticsEvent(
        name = "1tk_pay__swapfirst",
        description = "Пользователь увидел экран обмена данными перед записью",
        scenario = REPLENISH_TRANSPORT_CARD_SCENARIO_1,
        params = mapOf("card" to StringParam(cardType))
    )

    fun OnTransportCardNfcWriterError1(cardType: String) = AnalyticsEvent(
        name = "1tk_pay__recorderror",
        description = "Пользователь получил ошибку при записи платежа",
        scenario = REPLENISH_TRANSPORT_CARD_SCENARIO_1,
        params = mapOf("card" to StringParam(cardType))
    )

    fun OnTransportReplenishFail1(cardType: String) = AnalyticsEvent(
        name = "1tk_pay__fail",
        description = "Пользователь увидел экран ошибки при пополнении",
        scenario = REPLENISH_TRANSPORT_CARD_SCENARIO_1,
        params = mapOf("card" to StringParam(cardType))
    )

    //Пополнение ТК_Тройка
    fun OnTroikaConfirmed1(customerId: String?) = AnalyticsEvent(
        name = "1troika_pay__confirm",
        description = "Пользователь нажал на кнопку \"продолжить\" на странице \"проверьте данные\"",
        scenario = TROIKA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
        params = buildMap {
            // When customerId is null the key is left out entirely. The params map is then empty
            // rather than holding a null or blank entry.
            customerId?.let {
                this["customer_id"] = StringParam(customerId)
            }
        },
    )

    /**
     * The caller passes the chosen option's text, which is stored under "type". The event's own
     * name field is set by a named argument to the literal, so this parameter does not affect it.
     */
    fun OnTroikaTatReplenish1(name: String) = AnalyticsEvent(
        name = "1troika_pay__tat",
        description = "Пользователь выбрал \"ТАТ\" и нажал продолжить",
        scenario = TROIKA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
        params = mapOf("type" to StringParam(name))
    )

    val OnTroikaReplenishScreenOpened1 = AnalyticsEvent(
        name = "1troika_pay__open",
        description = "Пользователь увидел экран выбора типов пополения \"кошелек/единый…\"",
        scenario = TROIKA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
    )

    /**
     * Follows the same pattern as the TAT event: the selected pass variant is passed in and logged
     * under "type".
     */
    fun OnTroikaUnifiedReplenish1(name: String) = AnalyticsEvent(
        name = "1troika_pay__one",
        description = "Пользователь выбрал \"единый\",выбрал один из вариантов проездного и нажал продолжить",
        scenario = TROIKA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
        params = mapOf("type" to StringParam(name))
    )

    val OnTroikaWalletReplenish1 = AnalyticsEvent(
        name = "1troika_pay__wallet",
        description = "Пользователь выбрал \"кошелек\",ввел сумму пополнения и нажал продолжить",
        scenario = TROIKA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
    )

    /**
     * This event and the next one are the two ways out of the write screen: writing now over NFC,
     * or choosing to write later.
     */
    val OnTroikaReplenishedByNfc1 = AnalyticsEvent(
        name = "1troika_pay__nfc",
        description = "Пользователь записал проездной/платеж с помощью nfc",
        scenario = TROIKA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
    )

    val OnTroikaReplenishedByNfcLater1 = AnalyticsEvent(
        name = "1troika_pay__nfc_later",
        description = "Пользователь нажал на кнопку \"записать позже\" на старнице \"запишите проездной\"",
        scenario = TROIKA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
    )

    /**
     * The category and the "1ekarta" prefix place this event in the ECARTA scenario, even though
     * it sits among the Troika events.
     */
    fun OnEcartaTicketReplenish1(name: String) = AnalyticsEvent(
        name = "1ekarta_pay__tp",
        description = "Пользователь выбрал проездной, выбал тип проездного и нажал \" на кнопку продолжить",
        scenario = ECARTA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
        params = mapOf("type" to StringParam(name))
    )

    val OnTroikaTransportCardShowTariffsClicked1 = AnalyticsEvent(
        name = "1troika_pay__show_tariff",
        description = "Пользователь выбрал \"Посмотреть тариф\" ",
        scenario = TROIKA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
    )

    //Пополнение ТК_универсальный флоу
    fun OnUnifiedConfirmedWithEmail1(cardType: String) = AnalyticsEvent(
        name = "1tk_pay__email",
        description = "Пользователь ввел адрес е-почту и нажал \"продолжить\"",
        scenario = UNIFIED_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
        params = mapOf("card" to StringParam(cardType))
    )

    //Transport card
    fun onTransportCardRefillError(cardNumber: String, cardType: String) = AnalyticsEvent(
        name = "transport_card__refill_error",
        description = "Пользователь не может пополнить ТК",
        scenario = TRANSPORT_CARD_SCENARIO,
        params = mapOf(
            "card_number" to StringParam(cardNumber),
            "card_type" to StringParam(cardType),
        ),
    )
}
