/*
 * Defines the catalogue of analytics events for the profile, security, region, push and "About
 * app" screens as ready-made AnalyticsEvent values that callers pass to the analytics layer. Most
 * user actions appear twice: once with an older key under the "Настройки профиля" scenario, and
 * once with a key starting with "1" under one of the *_1 scenario constants. Fixed events are
 * vals, so every reference returns the same instance. Events that carry user data are functions
 * that build a fresh AnalyticsEvent with a params map on each call.
 */
package ru.renremex.gorodpay.features.profile.data

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

/**
 * A Kotlin object, so all the vals below are created once, when the object is first accessed, and
 * shared by every caller afterwards.
 */
object AnalyticsEvents {
    /**
     * Holds the same text as the string literal that many entries below pass directly as scenario,
     * so both forms report the same scenario value.
     */
    private const val PROFILE_SCENARIO = "Настройки профиля"
    /**
     * Private and used in this object only by OnChooseRegionAfterRegistration1, which files the
     * region choice under the registration flow rather than the profile.
     */
    private const val REGISTRATION_SCENARIO_1 = "Регистрация"
    /**
     * Scenario for the "1"-prefixed events raised on the profile screen and its name, email,
     * region, push, logout and delete-account sub-flows.
     */
    private const val PROFILE_SCENARIO_1 = "Профиль"
    /**
     * Scenario for the "1security__" events: biometric on/off, PIN creation and PIN change.
     */
    private const val SECURITY_SCENARIO_1 = "Безопасность"
    /**
     * Scenario for the "1about_app_" events on the "About app" screen.
     */
    private const val ABOUT_PROFILE_SCENARIO_1 = "О приложении"
    /**
     * The tap on the privacy policy item is covered by two events: this one under the profile
     * settings scenario and OnAboutAppTermsOfPolicyClicked1 under the About scenario. They share
     * the description text but have different keys, so each one is counted on its own.
     */
    val OnPolicyClicked =
        AnalyticsEvent(
            name = "profile_info__privacy_policy",
            description = "Пользователь нажал \"Политика конфиденциальности\" на экране \"О приложении\"",
            scenario = "Настройки профиля"
        )

    val OnAboutAppTermsOfPolicyClicked1 =
        AnalyticsEvent(
            name = "1about_app_terms_of_policy",
            description = "Пользователь нажал на пункт \"Политика конфиденциальности\" на экране \"О приложении\"",
            scenario = ABOUT_PROFILE_SCENARIO_1)

    /**
     * Paired with OnAboutAppTermsOfUseClicked1 in the same way as the privacy policy events.
     */
    val OnUaClicked =
        AnalyticsEvent(
            name = "profile_info__terms_of_service",
            description = "Пользователь нажал \"Условия использования приложения\" на экране \"О приложении\"",
            scenario = "Настройки профиля"
        )

    val OnAboutAppTermsOfUseClicked1 =
        AnalyticsEvent(
            name = "1about_app_terms_of_use",
            description = "Пользователь нажал на пункт \"Условия использования приложения\" на экране \"О приложении\"",
            scenario = ABOUT_PROFILE_SCENARIO_1)

    /**
     * Paired with OnAboutAppBankCardPaymentRulesClicked1. The two description texts name the rules
     * slightly differently, but the tap they record is the same.
     */
    val OnPaymentRulesClicked =
        AnalyticsEvent(
            name = "profile_info__payment_rules",
            description = "Пользователь нажал \"Правила оплаты проезда банковской картой\" на экране \"О приложении\"",
            scenario = "Настройки профиля"
        )

    val OnAboutAppBankCardPaymentRulesClicked1 =
        AnalyticsEvent(
            name = "1about_app_card_rules",
            description = "Пользователь нажал на пункт \"Правила оплаты банковской картой\" на экране \"О приложении\"",
            scenario = ABOUT_PROFILE_SCENARIO_1)

    /**
     * Paired with OnAboutAppCopyrightInfoClicked1. Both record the tap on the rights-holder
     * information item.
     */
    val OnOwnerInfoClicked =
        AnalyticsEvent(
            name = "profile_info__right_holder",
            description = "Пользователь нажал \"Информация о правообладателе\" на экране \"О приложении\"",
            scenario = "Настройки профиля"
        )

    val OnAboutAppCopyrightInfoClicked1 =
        AnalyticsEvent(
            name = "1about_app_copyright_info",
            description = "Пользователь нажал на пункт \"Информация о правообладателе\" на экране \"О приложении\"",
            scenario = ABOUT_PROFILE_SCENARIO_1)

    /**
     * Has only the "1about_app_" form; no older profile_info__ key exists for this item.
     */
    val OnAboutRzhRulesClicked1 = AnalyticsEvent(
        name = "1about_app_rzd_rules",
        description = "Пользователь нажал на пункт \"Правила приобретения электронных  билетов на пригородные поезда\" на экране \"О приложении\"",
        scenario = ABOUT_PROFILE_SCENARIO_1
    )

    /**
     * Recorded when the user asks for the confirmation email to be sent again from the "confirm
     * email" screen.
     */
    val OnConfirmRequestEmailButtonClicked1 =
        AnalyticsEvent(
            name = "1profile__email_confirm_request",
            description = "Пользователь нажал на кнопку \"Запросить письмо\" на экране \"Подтвердите email\"",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * Fixed event with no params. The email itself is carried only by OnSaveChangedEmailClicked
     * below.
     */
    val OnSaveEmailButtonClicked1 =
        AnalyticsEvent(
            name = "1profile__change_email",
            description = "Пользователь нажал на кнопку \"Сохранить\" на экране \"Укажите email\"",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * Builds a new event on every call with the given address under the "email" param, passed
     * unchanged as a StringParam. The description text states that the email was valid, so the
     * call belongs after validation succeeds.
     */
    fun OnSaveChangedEmailClicked(email: String) =
        AnalyticsEvent(
            name = "profile_email__save_changes",
            description = "Пользователь ввел валидный email и нажал \"Сохранить изменения\"",
            scenario = PROFILE_SCENARIO,
            params = mapOf("email" to AnalyticsParam.StringParam(email))
        )

    /**
     * Same description text as OnSecurityBiometricOnClicked1. The two differ only in key and
     * scenario, PROFILE_SCENARIO here and SECURITY_SCENARIO_1 there.
     */
    val OnBiometryTurnOn =
        AnalyticsEvent(
            name = "profile_protection__biometrics_on",
            description = "Пользователь включил вход по биометрии",
            scenario = PROFILE_SCENARIO
        )

    val OnSecurityBiometricOnClicked1 = AnalyticsEvent(
        name = "1security__biometric_on",
        description = "Пользователь включил вход по биометрии",
        scenario = SECURITY_SCENARIO_1
    )

    /**
     * Counterpart of OnBiometryTurnOn for switching biometric login off. The matching "1" form is
     * OnSecurityBiometricOffClicked1.
     */
    val OnBiometryTurnOff =
        AnalyticsEvent(
            name = "profile_protection__biometrics_off",
            description = "Пользователь отключил вход по биометрии",
            scenario = PROFILE_SCENARIO
        )

    val OnSecurityBiometricOffClicked1 = AnalyticsEvent(
        name = "1security__biometric_off",
        description = "Пользователь отключил вход по биометрии",
        scenario = SECURITY_SCENARIO_1
    )

    /**
     * This event and OnGoToBiometrySettingsDecline record the two buttons of the same warning
     * dialog, so each showing of the dialog should yield at most one of them.
     */
    val OnGoToBiometrySettingsAccept =
        AnalyticsEvent(
            name = "profile_protection__biometrics_accept",
            description = "Пользователь нажал \"Перейти в настройки\" на экране с предупреждением",
            scenario = "Настройки профиля"
        )

    val OnGoToBiometrySettingsDecline =
        AnalyticsEvent(
            name = "profile_protection__biometrics_decline",
            description = "Пользователь нажал \"Отмена\" на экране с предупреждением",
            scenario = "Настройки профиля"
        )

    /**
     * Confirm button of the warning about why the PIN matters. OnPinOffDisableCanceled records the
     * cancel button of the same dialog.
     */
    val OnPinOffDisableConfirmed =
        AnalyticsEvent(
            name = "profile_protection__pin_off_accept",
            description = "Пользователь нажал \"Отключить\" на предупреждении о важности использования ПИН",
            scenario = "Настройки профиля"
        )

    val OnPinOffDisableCanceled =
        AnalyticsEvent(
            name = "profile_protection__pin_off_decline",
            description = "Пользователь нажал \"Отмена\" на предупреждении о важности использования ПИН",
            scenario = "Настройки профиля"
        )

    /**
     * Records the PIN login toggle being switched on. Its "1" counterpart is
     * OnSecurityPinCodeCreated1, whose description says a PIN was set rather than that a toggle
     * was tapped.
     */
    val OnPinOnClicked =
        AnalyticsEvent(
            name = "profile_protection__pin_on",
            description = "Пользователь включил вход по пин-коду",
            scenario = "Настройки профиля"
        )



    val OnPinOffClicked =
        AnalyticsEvent(
            name = "profile_protection__pin_off",
            description = "Пользователь отключил вход по пин-коду",
            scenario = "Настройки профиля"
        )

    /**
     * The description refers to the PIN being set, so this event belongs to the completion of PIN
     * creation, not to the tap that starts it.
     */
    val OnSecurityPinCodeCreated1 = AnalyticsEvent(
        name = "1security__pin_on",
        description = "Пользователь установил пин-код",
        scenario = SECURITY_SCENARIO_1
    )

    /**
     * Records the tap on "change PIN". OnSecurityPinCodeChanged1 describes the change succeeding,
     * so the two mark the start and the end of the flow.
     */
    val OnChangePinClicked =
        AnalyticsEvent(
            name = "profile_protection__pin_change",
            description = "Пользователь тапнул на \"Сменить пин-код\" на экране \"Защита входа\".",
            scenario = "Настройки профиля"
        )

    val OnSecurityPinCodeChanged1 = AnalyticsEvent(
        name = "1security__change_pin",
        description = "Пользователь успешно изменил пин-код",
        scenario = SECURITY_SCENARIO_1
    )

    /**
     * Only an older-scenario event exists for the password change tap; there is no "1"-prefixed
     * form.
     */
    val OnChangePasswordClicked =
        AnalyticsEvent(
            name = "profile_protection__password",
            description = "Пользователь тапнул на \"Сменить пароль\" на экране \"Защита входа\".",
            scenario = "Настройки профиля"
        )

    val OnSaveNameButtonClicked1 =
        AnalyticsEvent(
            name = "1profile__change_name",
            description = "Пользователь нажал на кнопку \"Сохранить\" на экране \"Укажите имя\"",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * Tap on the name row of the profile screen. OnNameButtonClicked1 is its "1" form, and
     * OnSaveNameButtonClicked1 records the later save.
     */
    val OnNameClicked =
        AnalyticsEvent(
            name = "profile_fio",
            description = "Пользователь тапнул на \"Имя, фамилия Изменить\" на экране \"Профиль\".",
            scenario = "Настройки профиля"
        )
    val OnNameButtonClicked1 =
        AnalyticsEvent(
            name = "1profile__name_open",
            description = "Пользователь нажал на поле \"имя\" в разделе Профиль",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * Tap on the email row. The save in that flow is recorded by OnSaveEmailButtonClicked1 and
     * OnSaveChangedEmailClicked.
     */
    val OnChangeEmailClicked =
        AnalyticsEvent(
            name = "profile_email",
            description = "Пользователь тапнул на \"Email\" на экране \"Профиль\".",
            scenario = "Настройки профиля"
        )

    val OnEmailButtonClicked1 =
        AnalyticsEvent(
            name = "1profile__email_open",
            description = "Пользователь нажал на поле \"email\" в разделе Профиль",
            scenario = PROFILE_SCENARIO_1
        )


    /**
     * Unlike the other fixed events, this one carries a param: "start_from" is always "profile",
     * since the map is built once with the val.
     */
    val OnRegionClicked =
        AnalyticsEvent(
            name = "profile_region",
            description = "Пользователь тапнул на \"Регион\" на экране \"Профиль\".",
            scenario = "Настройки профиля",
            params = mapOf("start_from" to AnalyticsParam.StringParam("profile"))
        )

    /**
     * Opening the region list from the profile. The choice made in that list is recorded by
     * OnRegionSelected1 or OnRegionChosen.
     */
    val OnRegionButtonClicked1 =
        AnalyticsEvent(
            name = "1profile__change_region_open",
            description = "Пользователь нажал на поле \"регион\" в разделе Профиль",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * Entry into the login-protection screen from the profile. All the biometric and PIN events
     * above fire from inside that screen.
     */
    val OnSecuritySettingsClicked =
        AnalyticsEvent(
            name = "profile_protection",
            description = "Пользователь тапнул на \"Защита входа\" на экране \"Профиль\".",
            scenario = "Настройки профиля"
        )

    val OnSecurityButtonClicked1 =
        AnalyticsEvent(
            name = "1profile__security",
            description = "Пользователь нажал на пункт \"Безопасность\" в разделе \"Профиль\"",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * Entry into the "About app" screen. The document-link events at the top of the object fire
     * from inside it.
     */
    val OnAboutClicked =
        AnalyticsEvent(
            name = "profile_info",
            description = "Пользователь тапнул на \"О приложении\" на экране \"Профиль\".",
            scenario = "Настройки профиля"
        )

    val OnAboutAppButtonClicked1 =
        AnalyticsEvent(
            name = "1profile__about_app",
            description = "Пользователь нажал на пункт \"О приложении\" в разделе \"Профиль\"",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * Tap on "log out" only. Whether the user then confirms or cancels is recorded by
     * onConfirmLogout or onDeclineLogout.
     */
    val OnLogoutClicked =
        AnalyticsEvent(
            name = "profile_quit",
            description = "Пользователь тапнул на \"Выйти\" на экране \"Профиль\".",
            scenario = "Настройки профиля"
        )

    val OnLogoutButtonClicked1 =
        AnalyticsEvent(
            name = "1profile__out",
            description = "Пользователь нажал на кнопку \"Выйти\"",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * Has only the "1" form, for the payment cards row of the profile.
     */
    val OnProfilePayCardClicked1 =
        AnalyticsEvent(
            name = "1profile__paycard",
            description = "Пользователь нажал на \"платежные карты\" в Профиль",
            scenario = PROFILE_SCENARIO_1
        )

    val OnProfilePhoneClicked1 =
        AnalyticsEvent(
            name = "1profile__phone",
            description = "Пользователь нажал на \"номер телефона\" в Профиль",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * Push notifications switched on under the older scenario. OnPushOnClicked1 is the matching
     * "1" event.
     */
    val OnPushOn =
        AnalyticsEvent(
            name = "profile_push_on",
            description = "Пользователь включил пуш уведомления",
            scenario = PROFILE_SCENARIO
        )

    val OnPushOnClicked1 =
        AnalyticsEvent(
            name = "1profile__push_on",
            description = "Пользователь включил пуш-уведомления",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * Push notifications switched off. It mirrors OnPushOn, and its "1" form is OnPushOffClicked1.
     */
    val OnPushOff =
        AnalyticsEvent(
            name = "profile_push_off",
            description = "Пользователь выключил пуш уведомления",
            scenario = PROFILE_SCENARIO
        )

    val OnPushOffClicked1 =
        AnalyticsEvent(
            name = "1profile__push_off",
            description = "Пользователь выключил пуш-уведомления",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * Opening the account deletion flow. OnDeleteAccountConfirmClicked1 records the confirmation
     * on the "are you sure" form.
     */
    val OnDeleteAccountClicked1 =
        AnalyticsEvent(
            name = "1profile__delete",
            description = "Удаление аккаунта",
            scenario = PROFILE_SCENARIO_1
        )

    val OnDeleteAccountConfirmClicked1 =
        AnalyticsEvent(
            name = "1profile__delete_accept",
            description = "Пользователь нажал на кнопку \"Удалить\" на форме \"Вы уверены, что хотите удалить аккаунт?\"",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * Lower-case name, unlike its neighbours. Paired with onDeclineLogout, the two outcomes of the
     * logout confirmation.
     */
    val onConfirmLogout =
        AnalyticsEvent(
            name = "profile_quit_accept",
            description = "Пользователь подтвердил выход из аккаунта нажав \"Выйти\".",
            scenario = "Настройки профиля"
        )

    /**
     * The "1" form of the logout confirmation, recorded when the user presses "Ухожу" on the
     * confirmation form.
     */
    val OnLogoutConfirmClicked1 =
        AnalyticsEvent(
            name = "1profile__logout",
            description = "Пользователь нажал на кнопку \"Ухожу\" на форме \"Вы действительно уходите?\"",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * Cancel outcome of the same logout confirmation as onConfirmLogout.
     */
    val onDeclineLogout =
        AnalyticsEvent(
            name = "profile_quit_decline",
            description = "Пользователь отменил выход из аккаунта нажав \"Отмена\".",
            scenario = "Настройки профиля"
        )

    /**
     * Records use of the region search panel, separately from choosing a region.
     */
    val OnRegionSearchClicked =
        AnalyticsEvent(
            name = "profile_region__region_search",
            description = "Польователь воспользовался панелью поиска регоина.",
            scenario = "Настройки профиля"
        )

    /**
     * A null region becomes an empty string through orEmpty, so the "region" param is always
     * present. For example, OnRegionChosen(null) sends region = "", while OnRegionChosen("Москва")
     * sends that name as it is.
     */
    fun OnRegionChosen(region: String?) =
        AnalyticsEvent(
            name = "profile_region__region_choice",
            description = "Пользователь выбрал регион обслуживания.",
            scenario = "Настройки профиля",
            params = mapOf("region" to AnalyticsParam.StringParam(region.orEmpty()))
        )

    /**
     * Fixed "1" event for choosing a region in the profile. It carries no region value, unlike
     * OnRegionChosen.
     */
    val OnRegionSelected1 =
        AnalyticsEvent(
            name = "1profile__change_region",
            description = "Пользователь выбрал регион из списка на экране \"Укажите регион\"",
            scenario = PROFILE_SCENARIO_1
        )

    /**
     * The two params treat null differently. regionId goes through Kotlin's nullable toString, so
     * 42 gives "42" and null gives the text "null", while a null region becomes "" through
     * orEmpty. Both values are sent as strings.
     */
    fun OnChooseRegionAfterRegistration1(regionId: Long?, region: String?) =
        AnalyticsEvent(
            name = "1region__choose",
            description = "Пользователь выбрал город из списка",
            scenario = REGISTRATION_SCENARIO_1,
            params = mapOf(
                "region_id" to AnalyticsParam.StringParam(regionId.toString()),
                "region" to AnalyticsParam.StringParam(region.orEmpty())
            )
        )
}
