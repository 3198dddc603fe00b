/*
 * Defines the analytics events that the dashboard reports. Each event pairs a fixed event name and
 * a description with a scenario label, and some also carry a map of typed parameters. Events
 * without data are single shared instances, created when the object is first accessed. Events that
 * carry data are factory functions that build a new event on each call from their arguments.
 * Nullable arguments are mostly left out of the parameter map rather than sent as empty values.
 * The nested filter type drives the two history-filter events: their keys are chosen by matching
 * on its subtype, and the subtype's own name is then added as filter_type.
 */
package ru.renremex.gorodpay.dashboard.data

import java.util.Date

import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

/**
 * The object holds only constants and factory functions and has no mutable state, so the order in
 * which callers use its members does not matter.
 */
object AnalyticsEvents {
    /**
     * These scenario labels are private compile-time constants shared by many events. Changing one
     * label changes the scenario of every event that uses it. The labels with a _1 suffix are used
     * mostly by events whose names start with "1".
     */
    private const val MAIN_SCREEN_OPEN_SCENARIO_1 = "Главный экран"
    private const val NOTIFICATIONS_SCENARIO = "Центр Уведомлений"
    private const val STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO_1 = "Стоп-лист/платежеспособность"
    private const val DRUM_BANNER_SCENARIO_1 = "Баннер конвергент"
    private const val FRK_POPUP_SCENARIO_1 = "Попап ФРК2"
    private const val ADD_TRANSPORT_CARD_SCENARIO_1 = "Добавление ТК"
    private const val REPLENISH_TRANSPORT_CARD_SCENARIO_1 = "Пополнение ТК"
    private const val SBP_SUBSCRIPTION_SCENARIO_1 = "Подписка СБП"
    private const val QR_MAIN_SCENARIO = "QR_Главный экран"
    private const val QR_INFORMER_SCENARIO = "QR_Информер"
    private const val TROIKA_REPLENISH_TRANSPORT_CARD_SCENARIO_1 = "Пополнение ТК_Тройка"
    private const val BUY_TICKETS_SCENARIO_1 = "Покупка проездных"
    private const val NOTIFICATIONS_SCENARIO_1 = "Уведомления"
    private const val MAIN_SCREEN_OPEN_SCENARIO = "Запуск главного экрана"
    private const val REGISTRATION_SCENARIO_1 = "Регистрация"
    private const val TRANSPORT_CARD_SCENARIO = "Транспортная карта"
    private const val SOLVENCY_CHECK_SCENARIO = "Проверка платежеспособности"
    private const val NEW_VERSION_BANNER_OPEN_SCENARIO = "Уведомление о новой версии"
    private const val STORIES_SCENARIO = "Коммуникация с пользователем"
    private const val CARD_DETAILS_SCENARIO = "Детали карты"
    private const val AUTOPLAY_STORIES_SCENARIO_1 = "Автоплей сторис"
    private const val ADD_BANK_CARD_SCENARIO_1 = "Добавление БК"
    private const val VIRTUAL_CARD_SUBSCRIPTION_SCENARIO = "Подписка «ОГОНЬ»"
    private const val ADD_CARD_SCENARIO = "Добавление карты"

    /**
     * This is one shared instance, returned on every access. OnNotificationsClicked1 is a separate
     * event with a different name and scenario, so the caller decides which of the two a
     * notification tap reports.
     */
    val onNotificationsClicked: AnalyticsEvent = AnalyticsEvent(
        name = "notification_center__open",
        description = "Пользователь открыл центр уведомлений",
        scenario = NOTIFICATIONS_SCENARIO,
    )

    /**
     * The map is built with buildMap, so a null customerId gives an empty map rather than a null
     * one. The event always carries a parameter map, holding either zero entries or one.
     */
    fun OnMainScreenOpen1(customerId: String?) = AnalyticsEvent(
        name = "1main__open",
        description = "Пользователь открыл главный экран",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
        params = buildMap {
            // The let runs only for a non-null id. Inside it, the captured parameter is smart-cast
            // to String, so the parameter itself can be wrapped directly instead of it.
            customerId?.let {
                put("customer_id", AnalyticsParam.StringParam(customerId))
            }
        }
    )

    /**
     * This event has no parameters and is built once, like the other val events in this object.
     */
    val onNotificationsClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1notification_center__open",
        description = "Пользователь нажал на иконку \"колокольчик\" в навбаре",
        scenario = NOTIFICATIONS_SCENARIO_1,
    )

    /**
     * This is a different event from OnMainScreenOpen1: it has another name and scenario and never
     * carries a customer id.
     */
    val onMainScreenOpen: AnalyticsEvent = AnalyticsEvent(
        name = "main_screen_open",
        description = "Пользователь попал на главный экран после авторизации или входа",
        scenario = MAIN_SCREEN_OPEN_SCENARIO
    )

    val onNoAcceptPush1: AnalyticsEvent = AnalyticsEvent(
        name = "1reg__push_noaccept",
        description = "Пользователь отклонил возможность получения пуш-уведомлений на системном уровне после установки приложения на экране \"привет,вы в gorodpay\"",
        scenario = REGISTRATION_SCENARIO_1,
    )

    /**
     * This event reports that a preview was shown, not that a story was opened. It uses the same
     * scenario as the other main-screen events with the "1" prefix.
     */
    val onStoriesPreviewShown1: AnalyticsEvent = AnalyticsEvent(
        name = "1stories__show",
        description = "Пользователь увидел превью сториc",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
    )

    /**
     * The name value is the title of the first component of the story. If the story has no
     * components or that title is null, orEmpty sends an empty string, so the name key is always
     * present.
     */
    fun OnStoryOpened1(story: StoryModel): AnalyticsEvent {
        return AnalyticsEvent(
            name = "1stories__open",
            description = "Пользователь открыл сторис",
            scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
            params = mapOf(
                "name" to AnalyticsParam.StringParam(value = story.components.firstOrNull()?.title.orEmpty())
            ),
        )
    }

    /**
     * This factory takes the story name as a plain string and sends it unchanged. OnStoryOpened1,
     * by contrast, reads the name out of a StoryModel.
     */
    fun OnPlayAutoPlayStory1(
        storyName: String,
    ): AnalyticsEvent {
        return AnalyticsEvent(
            name = "1stories__autoopen",
            description = "Пользователь открыл приложение и увидел автоплей сторис",
            scenario = AUTOPLAY_STORIES_SCENARIO_1,
            params = mapOf(
                "name" to AnalyticsParam.StringParam(storyName)
            ),
        )
    }

    /**
     * The story id is sent as offerId and the first component's title as text. The ?: "" fallback
     * behaves like orEmpty in OnStoryOpened1, so a story with no components still produces both
     * keys, with text set to "".
     */
    fun OnStoryClicked(
        story: StoryModel,
    ) = AnalyticsEvent(
        name = "stories__click",
        description = "Пользователь тапнул по сторис",
        scenario = STORIES_SCENARIO,
        params = mapOf(
            "offerId" to AnalyticsParam.StringParam(story.id),
            "text" to AnalyticsParam.StringParam(story.components.firstOrNull()?.title ?: ""),
        ),
    )

    /**
     * Like the other main-screen val events, this reports that something was displayed and carries
     * no parameters.
     */
    val onMainBankCardSummaryShown1: AnalyticsEvent = AnalyticsEvent(
        name = "1main__analytics",
        description = "На экране отобразилась консоль аналитики поездок по бк",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
    )

    /**
     * This event and the save event below share a scenario, so opening the reordering and saving
     * it appear as two steps of the same scenario.
     */
    val onChangeCardsOrderButtonClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1sort__open",
        description = "Пользователь нажал на кнопку \"изменить порядок карт\"",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
    )

    val onChangeCardsOrderSaveButtonClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1sort__save",
        description = "Пользователь изменил порядок карт и нажал на кнопку \"сохранить\"",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
    )

    /**
     * This event and the region-change event that follows share a scenario. This one marks entry
     * into the region section and the next one a completed change.
     */
    val onRegionScreenOpened1: AnalyticsEvent = AnalyticsEvent(
        name = "1region__open",
        description = "Пользователь перешел в раздел регион на главном экране",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
    )

    val onRegionScreenChange1: AnalyticsEvent = AnalyticsEvent(
        name = "1region__change",
        description = "Пользователь сменил регион после перехода в раздел с главного экрана",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
    )

    /**
     * The tap on the plus sign carries no card type. The transport-card events that follow take
     * the type as an argument.
     */
    val onAddButtonClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1tk_add__plus",
        description = "Пользователь нажал на \"плюс\" на главном экране",
        scenario = ADD_TRANSPORT_CARD_SCENARIO_1,
    )

    /**
     * This lower-case factory sends the type under the key card_type. The 1-prefixed
     * transport-card events send the same kind of value under the key card, so a consumer that
     * filters on one key will not match the other.
     */
    fun onAddTransportCardClicked(
        cardType: String,
    ) = AnalyticsEvent(
        name = "transport_card__add",
        description = "Пользователь инициировал добавление ТК",
        scenario = TRANSPORT_CARD_SCENARIO,
        params = mapOf(
            "card_type" to AnalyticsParam.StringParam(cardType),
        ),
    )

    /**
     * The argument is sent under the key card. It is required and is passed through exactly as
     * given.
     */
    fun OnAddTransportCardBannerClicked1(cardType: String): AnalyticsEvent {
        return AnalyticsEvent(
            name = "1tk_add__banner",
            description = "Пользователь нажал на \"добавить и пополнить\" на главном экране",
            scenario = ADD_TRANSPORT_CARD_SCENARIO_1,
            params = mapOf(
                "card" to AnalyticsParam.StringParam(cardType),
            )
        )
    }

    /**
     * Both the card number and the card type are required. Each is sent exactly as given, under
     * card_number and card_type.
     */
    fun onTransportCardAdded(
        cardNumber: String,
        cardType: String,
    ) = AnalyticsEvent(
        name = "transport_card__accept",
        description = "Пользователь добавил ТК",
        scenario = TRANSPORT_CARD_SCENARIO,
        params = mapOf(
            "card_number" to AnalyticsParam.StringParam(cardNumber),
            "card_type" to AnalyticsParam.StringParam(cardType),
        ),
    )

    /**
     * This uses the same two keys as onTransportCardAdded and differs only in the event name. A
     * consumer tells the two apart by name alone.
     */
    fun onTransportCardRefillClicked(
        cardNumber: String,
        cardType: String,
    ) = AnalyticsEvent(
        name = "transport_card__refill",
        description = "Пользователь инициировал пополнение ТК",
        scenario = TRANSPORT_CARD_SCENARIO,
        params = mapOf(
            "card_number" to AnalyticsParam.StringParam(cardNumber),
            "card_type" to AnalyticsParam.StringParam(cardType),
        ),
    )

    /**
     * start_from defaults to "slider" when the caller leaves out from. For example,
     * OnCardClicked("1234") gives start_from = "slider" and card_number = "1234", while
     * OnCardClicked("1234", "list") replaces only start_from.
     */
    fun OnCardClicked(cardNumber: String, from: String = "slider") = AnalyticsEvent(
        name = "card__show_details",
        description = "Пользователь нажал на плашку с картой на главном экране",
        scenario = CARD_DETAILS_SCENARIO,
        params = mapOf(
            "start_from" to AnalyticsParam.StringParam(value = from),
            "card_number" to AnalyticsParam.StringParam(value = cardNumber),
        )
    )

    /**
     * This event opens the replenishment scenario. OnTransportCardPaymentWasWritten1 and
     * OnTransportCardReplenished1 report later steps of the same scenario.
     */
    fun OnTransportCardDetailsReplenishButtonClicked1(cardType: String): AnalyticsEvent {
        return AnalyticsEvent(
            name = "1tk_pay__start",
            description = "Пользователь нажал на кнопку \"пополнить баланс\" на детальке о транспортной карте",
            scenario = REPLENISH_TRANSPORT_CARD_SCENARIO_1,
            params = mapOf(
                "card" to AnalyticsParam.StringParam(cardType)
            )
        )
    }

    /**
     * This uses the card key, like the other 1-prefixed add events, so these events can be grouped
     * by the card they report.
     */
    fun OnAddTransportCardClicked1(cardType: String): AnalyticsEvent {
        return AnalyticsEvent(
            name = "1tk_add__plus_card",
            description = "Пользователь нажал \"добавить карту\" на баннере карты в витрине",
            scenario = ADD_TRANSPORT_CARD_SCENARIO_1,
            params = mapOf(
                "card" to AnalyticsParam.StringParam(cardType)
            )
        )
    }

    /**
     * This event carries no parameters, so nothing about the user or the card is attached to it.
     */
    val onSolvencyCheckClicked = AnalyticsEvent(
        name = "solvency",
        description = "Пользователь нажал на плашку \"Требуется проверка платежеспособности\"",
        scenario = SOLVENCY_CHECK_SCENARIO,
    )

    val onSubscriptionInfoClicked = AnalyticsEvent(
        name = "subscription_info",
        description = "Пользователь перешел на дополнительную информацию о подписке",
        scenario = VIRTUAL_CARD_SUBSCRIPTION_SCENARIO,
    )

    /**
     * This event and the click event below share a scenario. Together they give the count of times
     * the banner was shown and the count of times it was clicked.
     */
    val onSubscriptionBannerWasShown1 = AnalyticsEvent(
        name = "1main__GPBB",
        description = "На экране отобразилась плашка \"Подписка Газпром Бонус\"",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
    )

    val onSubscriptionBannerClicked1 = AnalyticsEvent(
        name = "1main__GPBB_go",
        description = "пользоватлеь нажал на плашку \"Подписка Газпром Бонус\" и перешел по ссылке",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
    )

    /**
     * When storeName is null, parameters is set to null, not to an empty map as in the factories
     * built with buildMap. When storeName is present, the map holds the single key store_name.
     */
    fun onNewVersionBannerOpen(
        storeName: String?,
    ) = AnalyticsEvent(
        name = "new_app",
        description = "Пользователь увидел баннер \"есть новая версия\"",
        scenario = NEW_VERSION_BANNER_OPEN_SCENARIO,
        params = if (storeName != null) mapOf("store_name" to AnalyticsParam.StringParam(storeName)) else null,
    )

    /**
     * This pairs with DrumBannerClicked1 under the same scenario, one event for the banner being
     * seen and one for the tap.
     */
    val drumBannerWasShown1 = AnalyticsEvent(
        name = "1bannerwebpconvergent__see",
        description = "Пользователь увидел анимированный баннер",
        scenario = DRUM_BANNER_SCENARIO_1,
    )

    /**
     * The popup's "seen" event carries nothing. Only FrkPopupClicked1 attaches card, link and
     * customer data.
     */
    val frkPopupWasShown1 = AnalyticsEvent(
        name = "1popup__frk2_see",
        description = "Пользователь увидел поп-ап ФРК2",
        scenario = FRK_POPUP_SCENARIO_1,
    )

    val drumBannerClicked1 = AnalyticsEvent(
        name = "1bannerwebpconvergent__go",
        description = "Пользователь тапнул на анимированный баннер",
        scenario = DRUM_BANNER_SCENARIO_1,
    )

    /**
     * Each of the three arguments is checked separately, and only the non-null ones become keys,
     * so the map holds between zero and three entries. For example, cardType "A", link null and
     * customerId "7" give the keys card and customer_id only.
     */
    fun FrkPopupClicked1(
        cardType: String?,
        link: String?,
        customerId: String?,
    ) = AnalyticsEvent(
        name = "1popup__frk2_go",
        description = "Пользователь перешел по поп-апу ФРК2",
        scenario = FRK_POPUP_SCENARIO_1,
        params = buildMap {
            if (cardType != null) {
                put("card", AnalyticsParam.StringParam(cardType))
            }
            if (link != null) {
                put("link", AnalyticsParam.StringParam(link))
            }
            if (customerId != null) {
                put("customer_id", AnalyticsParam.StringParam(customerId))
            }
        }
    )

    /**
     * Unlike most main-screen events, this one carries the card type under the key card, so the
     * scenario's events do not all share the same parameters.
     */
    fun OnTransportCardClicked1(cardType: String): AnalyticsEvent {
        return AnalyticsEvent(
            name = "1tk__open",
            description = "Пользователь тапнул по баннеру с транспортной картой и перешел на страницу карты",
            scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
            params = mapOf(
                "card" to AnalyticsParam.StringParam(cardType)
            )
        )
    }

    /**
     * This reports scanning followed by the move to choosing a replenishment type, under the
     * add-card scenario and not the replenish scenario.
     */
    fun OnTransportCardAddedByBarcodeAndReplenishClicked1(cardType: String): AnalyticsEvent {
        return AnalyticsEvent(
            name = "1tk_add__barcode_pay",
            description = "Пользователь отсканировал шрих-код карты и перешел на страницу выбора типа пополнения",
            scenario = ADD_TRANSPORT_CARD_SCENARIO_1,
            params = mapOf(
                "card" to AnalyticsParam.StringParam(cardType)
            )
        )
    }

    /**
     * This is a fixed event with no card data, even though it concerns travel passes.
     */
    val onMainTroikaClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1main__troika",
        description = "Пользователь нажал на стрелочку на Главной, для получения информации о проездных на тройке",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
    )

    /**
     * The event fires when the confirmation screen is seen, not when the card is stored, and
     * carries only the card type.
     */
    fun OnTransportCardAdded1(cardType: String): AnalyticsEvent {
        return AnalyticsEvent(
            name = "1tk_add__accept",
            description = "Пользователь увидел экран \"карта добавлена…\"",
            scenario = ADD_TRANSPORT_CARD_SCENARIO_1,
            params = mapOf(
                "card" to AnalyticsParam.StringParam(cardType)
            )
        )
    }

    /**
     * This marks the step where the payment was recorded successfully. It comes before the final
     * screen reported by OnTransportCardReplenished1.
     */
    fun OnTransportCardPaymentWasWritten1(cardType: String): AnalyticsEvent {
        return AnalyticsEvent(
            name = "1tk_pay__recordsuccess",
            description = "Пользователь получил успех при записи платежа",
            scenario = REPLENISH_TRANSPORT_CARD_SCENARIO_1,
            params = mapOf(
                "card" to AnalyticsParam.StringParam(cardType)
            )
        )
    }

    /**
     * card is always included. customer_id is added only when it is non-null, so the map has one
     * or two entries. For example, ("A", null) gives only card = "A".
     */
    fun OnTransportCardReplenished1(
        cardType: String,
        customerId: String?,
    ): AnalyticsEvent {
        return AnalyticsEvent(
            name = "1tk_pay__accept",
            description = "Пользователь увидел экран \"платеж выполнен\"",
            scenario = REPLENISH_TRANSPORT_CARD_SCENARIO_1,
            params = buildMap {
                put("card", AnalyticsParam.StringParam(cardType))

                if (customerId != null) {
                    put("customer_id", AnalyticsParam.StringParam(customerId))
                }
            }
        )
    }

    /**
     * This event has no parameters and its own scenario, separate from the main-screen events.
     */
    val onSbpSubscriptionInInformerClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1profile__paycard_sbp_add_info",
        description = "Нажал на плашку \"Привязать оплату СБП\" в информере",
        scenario = SBP_SUBSCRIPTION_SCENARIO_1,
    )

    val onAddCardAfterRegistrationScreenOpened1: AnalyticsEvent = AnalyticsEvent(
        name = "1reg__add_tk",
        description = "Открытие экрана для добавление карты",
        scenario = REGISTRATION_SCENARIO_1,
    )

    /**
     * This is a button confirmation inside the deferred-recording flow and carries no card
     * details.
     */
    val onTroikaReplenishedDeferredConfirmClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1troika_pay__nonfc_accept",
        description = "Пользователь нажал кнопку \"понятно\" на странице \"запишите платеж\"/\"запишите проездной\"",
        scenario = TROIKA_REPLENISH_TRANSPORT_CARD_SCENARIO_1,
    )

    /**
     * This event and PurchasedTicketWasShown1 report different blocks, the buy offer and a ticket
     * already bought. Both use the main-screen scenario.
     */
    val buyTicketBlockWasShown1: AnalyticsEvent = AnalyticsEvent(
        name = "1main__rzd",
        description = "Пользователь увидел плашку \"купить билет\"",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
    )

    val purchasedTicketWasShown1: AnalyticsEvent = AnalyticsEvent(
        name = "1main__rzd_tickets",
        description = "Пользователь  увидел на экране купленный билет",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
    )

    val onBuyTicketClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1main__rzd_go",
        description = "Пользователь нажал на плашку \"купить билет\" на главном экране и перешел на страницу \"билет на электричку\"",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
    )

    val onPurchasedTicketClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1main__rzd_tickets_open",
        description = "Пользователь  нажал на купленный билет на главном экране и перешел на страницу \"ваш билет\"",
        scenario = MAIN_SCREEN_OPEN_SCENARIO_1,
    )

    /**
     * The add-bank-card flow is reported in three steps that share one scenario: start here, then
     * confirm, then accept.
     */
    val addBankCardClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1bk_add__start",
        description = "Пользователь нажал на кнопку \"добавить\"",
        scenario = ADD_BANK_CARD_SCENARIO_1,
    )

    /**
     * This event has no "1" prefix and uses the general add-card scenario.
     * AddBankCardConfirmClicked1, which follows, reports a confirmation under a separate scenario.
     */
    val addCardConfirmClicked: AnalyticsEvent = AnalyticsEvent(
        name = "add_card__confirm",
        description = "Пользователь нажал на кнопку «Продожить» (согласие на переход в веб-вью и списание)",
        scenario = ADD_CARD_SCENARIO,
    )

    val addBankCardConfirmClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1bk_add__confirm",
        description = "Пользователь нажал кнопку \"продолжить\" на поп-апе \"добавление карты…\"",
        scenario = ADD_BANK_CARD_SCENARIO_1,
    )

    val addBankCardToDashboardButtonClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1bk_add__accept",
        description = "Пользователь нажал на кнопку \"на главный экран\" на экране \"карта добавлена….\"",
        scenario = ADD_BANK_CARD_SCENARIO_1,
    )

    /**
     * This is built once, with start_from fixed to "card". In OnCardClicked, by contrast,
     * start_from comes from the argument.
     */
    val onBuyTicketClicked: AnalyticsEvent = AnalyticsEvent(
        name = "card__ticket",
        description = "Пользователь нажал «Купить проездной»",
        scenario = CARD_DETAILS_SCENARIO,
        params = mapOf(
            "start_from" to AnalyticsParam.StringParam("card"),
        ),
    )

    /**
     * This event has no parameters. OnTicketBoughtSuccess1 ends the same scenario and can carry
     * the customer id.
     */
    val onBuyTicketButtonClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1tp_pay",
        description = "Пользователь нажал на кнопку \"купить проездной\" на странице банковской карты",
        scenario = BUY_TICKETS_SCENARIO_1,
    )

    /**
     * A null customerId leaves the map empty. A non-null one adds the single key customer_id.
     */
    fun OnTicketBoughtSuccess1(customerId: String?): AnalyticsEvent {
        return AnalyticsEvent(
            name = "1tp_pay__accept",
            description = "Пользователь увидел экран \"проездной оформлен…\" и нажал на кнопку \"завершить\"",
            scenario = BUY_TICKETS_SCENARIO_1,
            params = buildMap {
                if (customerId != null) {
                    put("customer_id", AnalyticsParam.StringParam(customerId))
                }
            }
        )
    }

    /**
     * This event and the button event below share the stop-list scenario and have no parameters,
     * so it is the event names that separate the alert being shown from the tap.
     */
    val onStopListOtSolvencyCheckAlertWasShown1: AnalyticsEvent = AnalyticsEvent(
        name = "1ticket_pay__stop",
        description = "У пользователя на баннере банковской кары появился информер \"карта в стоп-листе\"",
        scenario = STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO_1,
    )

    val onStopListOtSolvencyCheckButtonClicked1: AnalyticsEvent = AnalyticsEvent(
        name = "1ticket_pay__stop_pay",
        description = "Пользователь нажал на кнопку \"оплатить\" на баннере \"для разблокировки карты оплатите…\"",
        scenario = STOP_LIST_AND_SOLVENCY_CHECK_SCENARIO_1,
    )

    /**
     * The when covers every subtype of the sealed FilterType without an else branch, so adding a
     * subtype causes a compile error here until it is handled. The subtype's map is then combined
     * with filter_type, and since their keys never overlap, all keys are kept. For example,
     * Period(a, b) gives from, to and filter_type = "period", and Transport("T") gives value = "T"
     * and filter_type = "transport". The scenario label here is an inline string, not one of the
     * constants above.
     */
    fun OnRidesFilterSelected(type: FilterType): AnalyticsEvent {
        return AnalyticsEvent(
            name = "ride_history__set_filters_values",
            description = "Пользователь выбрал параметры фильтрации (временной промежуток, тип билета/ТС)",
            scenario = "RIDE_HISTORY_SCENARIO",
            params = when (type) {
                is FilterType.Period -> mapOf(
                    "from" to AnalyticsParam.DateParam(type.from),
                    "to" to AnalyticsParam.DateParam(type.to)
                )

                is FilterType.Product -> mapOf("value" to AnalyticsParam.StringParam(type.value))
                is FilterType.Transport -> mapOf("value" to AnalyticsParam.StringParam(type.value))
            } + mapOf("filter_type" to AnalyticsParam.StringParam(type.paramName))
        )
    }

    /**
     * Only Period adds keys of its own. Product, Transport and any subtype added later go to the
     * else branch and send only filter_type. For example, Product("P") gives just filter_type =
     * "product".
     */
    fun OnPaymentsFilterSelected(type: FilterType): AnalyticsEvent {
        return AnalyticsEvent(
            name = "payment_history__set_filters_values",
            description = "Пользователь выбрал параметры фильтрации (временной промежуток, карта)",
            scenario = "PAYMENT_HISTORY_SCENARIO",
            params = (
                    when (type) {
                        is FilterType.Period -> {
                            // The dates are wrapped as DateParam, not as strings, so they keep
                            // their Date type, in the same way as in OnRidesFilterSelected.
                            mapOf(
                                "from" to AnalyticsParam.DateParam(type.from),
                                "to" to AnalyticsParam.DateParam(type.to)
                            )
                        }

                        else -> emptyMap()
                    }
                    ) + mapOf("filter_type" to AnalyticsParam.StringParam(type.paramName))
        )
    }

    /**
     * region is optional. A null region gives an empty map, and a non-null one gives the single
     * key region.
     */
    fun OnBuyQrTicketBannerSeen(region: String?) = AnalyticsEvent(
        name = "1qr__main_see",
        description = "Увидел плашку \"Купить билет\"",
        scenario = QR_MAIN_SCENARIO,
        params = buildMap {
            if (region != null) put("region", AnalyticsParam.StringParam(region))
        }
    )

    fun OnBuyQrTicketClicked(region: String?) = AnalyticsEvent(
        name = "1qr__main_go",
        description = "Нажал на \"Купить билет\"",
        scenario = QR_MAIN_SCENARIO,
        params = buildMap {
            if (region != null) put("region", AnalyticsParam.StringParam(region))
        }
    )


    fun OnActiveQrTicketSeenOnDashboard(region: String?) = AnalyticsEvent(
        name = "1qr__main_see_ticket",
        description = "Пользователь увидел на экране купленный билет",
        scenario = QR_MAIN_SCENARIO,
        params = buildMap {
            if (region != null) put("region", AnalyticsParam.StringParam(region))
        }
    )

    /**
     * This takes no region, unlike the QR main-screen events around it, so the event never carries
     * one.
     */
    fun OnActiveQrTicketClickedOnDashboard() = AnalyticsEvent(
        name = "1qr__main_see_ticket_go",
        description = "пользователь нажал на купленный билет на главном экране и перешел на страницу \"ваш билет\"",
        scenario = QR_MAIN_SCENARIO,
    )

    /**
     * This uses the same optional region handling as the other QR main-screen factories.
     */
    fun OnQrBlockExpandClicked(region: String?) = AnalyticsEvent(
        name = "1qr__main",
        description = "Тапнул на кнопку Проезд по QR-коду",
        scenario = QR_MAIN_SCENARIO,
        params = buildMap {
            if (region != null) put("region", AnalyticsParam.StringParam(region))
        }
    )

    fun OnQrHistoryClicked(region: String?) = AnalyticsEvent(
        name = "1qr__main_history",
        description = "Нажал на Историю поездок QR",
        scenario = QR_MAIN_SCENARIO,
        params = buildMap {
            if (region != null) put("region", AnalyticsParam.StringParam(region))
        }
    )

    /**
     * These QR informer events are functions with no arguments, not vals, so each call builds a
     * new event object instead of returning a shared one.
     */
    fun OnInformerScreenOpened() = AnalyticsEvent(
        name = "1qr__info",
        description = "увидел информер",
        scenario = QR_INFORMER_SCENARIO,
    )

    fun OnGoToHelpClicked() = AnalyticsEvent(
        name = "1qr__info_help",
        description = "нажал на \"перейти в Помощь\"",
        scenario = QR_INFORMER_SCENARIO,
    )

    fun OnOkClicked() = AnalyticsEvent(
        name = "1qr__info_ok",
        description = "нажал на \"понятно\"",
        scenario = QR_INFORMER_SCENARIO,
    )

    /**
     * This describes which history filter the user set. paramName is the value that both filter
     * events send as filter_type.
     */
    sealed interface FilterType {
        val paramName: String

        // paramName is declared in the class body, not in the constructor, so the data-class
        // equals, hashCode, copy and toString ignore it. The order of from and to is not checked,
        // and both are sent as given.
        data class Period(val from: Date, val to: Date) : FilterType {
            override val paramName: String = "period"
        }

        // Product and Transport have the same shape. In the sent parameters only paramName tells
        // them apart, while OnRidesFilterSelected tells them apart by type.
        data class Product(val value: String) : FilterType {
            override val paramName: String = "product"
        }

        // Transport sends its value under the same value key as Product, so filter_type is what
        // identifies which filter was used.
        data class Transport(val value: String) : FilterType {
            override val paramName: String = "transport"
        }
    }
}
