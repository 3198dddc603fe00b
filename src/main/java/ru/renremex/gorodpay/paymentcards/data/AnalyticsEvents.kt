/*
 * Defines fixed analytics event descriptors for the payment-method bottom sheet and for SBP
 * subscription actions, each pairing an event key, a description and a scenario label. Events
 * without parameters are shared single instances. The two subscription events that carry an
 * identifier are functions that build a new event on each call and attach the id under the
 * subscription_id key. Nothing here sends events; callers hand them to the analytics layer.
 */
package ru.renremex.gorodpay.paymentcards.data

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

object AnalyticsEvents {

    /**
     * All five bottom-sheet events share this scenario label, so they group under one scenario,
     * and changing it relabels every one of them.
     */
    private const val PAYMENT_BOTTOM_SHEET_SCENARIO_1 = "оплата"

    /**
     * Scenario label shared by every SBP subscription event below, including the ones built with
     * parameters.
     */
    private const val SBP_SUBSCRIPTION_SCENARIO_1 = "Подписка СБП"


    val onPaymentBottomSheetWasShown1 = AnalyticsEvent(
        name = "1pay__show",
        description = "Пользователь увидел боттом шит \"способы оплаты\"",
        scenario = PAYMENT_BOTTOM_SHEET_SCENARIO_1
    )

    val onSbpPaymentTypeWasChosen1 = AnalyticsEvent(
        name = "1pay__sbp",
        description = "Пользователь выбрал сбп на боттом шит \"способы оплаты\"",
        scenario = PAYMENT_BOTTOM_SHEET_SCENARIO_1
    )

    val onGazprompayPaymentTypeWasChosen1 = AnalyticsEvent(
        name = "1pay__gazprompay",
        description = "Пользователь выбрал gazprompay на боттом шит \"способы оплаты\"",
        scenario = PAYMENT_BOTTOM_SHEET_SCENARIO_1
    )

    val onCardPaymentTypeWasChosen1 = AnalyticsEvent(
        name = "1pay__bk",
        description = "Пользователь выбрал добавленную банковскую карту на боттом шит \"способы оплаты\"",
        scenario = PAYMENT_BOTTOM_SHEET_SCENARIO_1
    )

    val onNewCardPaymentTypeWasChosen1 = AnalyticsEvent(
        name = "1pay__bk_new",
        description = "Пользователь нажал на кнопку \"добавить другую карту\" на боттом шит \"способы оплаты\"",
        scenario = PAYMENT_BOTTOM_SHEET_SCENARIO_1
    )


    /**
     * The description marks this as the first subscription binding, while
     * onNewCreateSubscriptionClicked1 is for the second and later ones.
     */
    val onFirstCreateSubscriptionClicked1 = AnalyticsEvent(
        name = "1profile__paycard_sbp_add_new",
        description = "Нажал на кнопку \"Привязать быструю СБП\" на экране \"способы оплаты\" (первое добавление)",
        scenario = SBP_SUBSCRIPTION_SCENARIO_1
    )

    /**
     * Built on each call because the id varies. The fourth positional argument is the parameter
     * map, with the id wrapped as a string parameter.
     */
    fun OnSubscriptionPaymentTypeWasChosen1(
        id: String,
    ) = AnalyticsEvent(
        name = "1profile__paycard_sbp_add_chosebank",
        description = "Выбрал Подписка ХХХ Банк в шторе способов оплаты",
        scenario = SBP_SUBSCRIPTION_SCENARIO_1,
        mapOf(
            "subscription_id" to AnalyticsParam.StringParam(id),
        ),
    )


    fun OnDeleteSubscriptionClicked1(
        id: String,
    ) = AnalyticsEvent(
        name = "1profile__paycard_sbp_delete",
        description = "Удалил подписку СБП из \"Способов оплаты\"",
        scenario = SBP_SUBSCRIPTION_SCENARIO_1,
        mapOf(
            "subscription_id" to AnalyticsParam.StringParam(id)
        ),
    )

    val onNewCreateSubscriptionClicked1 = AnalyticsEvent(
        name = "1profile__paycard_sbp_add",
        description = "Нажал кнопку \"привязать новый счет СБП\" на экране \"способы оплаты\" (второе и последующее добавление)",
        scenario = SBP_SUBSCRIPTION_SCENARIO_1
    )
}
