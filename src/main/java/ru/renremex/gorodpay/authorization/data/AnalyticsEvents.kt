/*
 * Builds the analytics events reported by the registration, authorization, password recovery,
 * profile protection and PIN code flows. Events with fixed content are created once as private
 * values and handed out by getter functions. Events whose params depend on user input are built
 * anew on every call through createEvent. Every event carries a name, a human-readable description
 * and a scenario label taken from the private constants. Nothing changes after initialization, so
 * callers may request events in any order and from any place.
 */
package ru.renremex.gorodpay.authorization.data

import ru.renremex.gorodpay.authorization.domain.createpincode.dto.CreatePinCodeStartType
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

/**
 * Kotlin initializes an object on first access, so all the fixed events below are built together
 * at that moment and shared by every caller afterwards.
 */
object AnalyticsEvents {
    /**
     * Scenario labels group events by flow. PINCODE_SCENARIO is used only by PincodeSetup, while
     * SecondPincodeSetup reports under REGISTRATION_SCENARIO.
     */
    private const val REGISTRATION_SCENARIO = "Регистрация"
    private const val AUTHORIZATION_SCENARIO = "Авторизация"
    private const val PROFILE_SCENARIO = "Настройки профиля"
    private const val PASSWORD_RESET_SCENARIO = "Восстановление пароля"
    private const val PINCODE_SCENARIO = "Пинкод"

    /**
     * Its name differs from the one AgreementsSetup emits, and it carries no consent_type param,
     * only the default params. Callers reach it only through getPdAgreementSetup.
     */
    private val PdAgreementSetup = createEvent(
        "1reg__enter_password_april",
        "Пользователь дал согласие на пд и нажал продолжить",
        REGISTRATION_SCENARIO
    )
    /**
     * BiometryAccepted and BiometryDeclined form a pair for the same prompt and differ only in
     * name and description.
     */
    private val BiometryAccepted = createEvent(
        "reg__biometrics_accept",
        "Пользователь нажал «да» для использования биометрии для входа",
        REGISTRATION_SCENARIO
    )
    private val BiometryDeclined = createEvent(
        "reg__biometrics_decline",
        "Пользователь нажал «нет» для использования биометрии для входа",
        REGISTRATION_SCENARIO
    )
    /**
     * Sent with default params, so the event itself carries nothing about the entered password.
     */
    private val LoginAttempt = createEvent(
        "auth__enter_password",
        "Пользователь ввел свой пароль, и нажал кнопку \"Войти\"",
        AUTHORIZATION_SCENARIO
    )
    /**
     * The password reset events here and below share PASSWORD_RESET_SCENARIO with the "1recovery"
     * events further down, so only the event name separates the two sets.
     */
    private val OnResetPasswordClicked = createEvent(
        "password_reset__start",
        "Пользователь нажал «Забыли пароль?»",
        PASSWORD_RESET_SCENARIO
    )
    private val OtpEnteredForResetPassword = createEvent(
        "password_reset__enter_OTP",
        "Ввод OTP для восстановления пароля",
        PASSWORD_RESET_SCENARIO
    )
    private val NewPasswordEntered = createEvent(
        "password_reset__enter_password",
        "Пользователь ввел новый пароль и нажал кнопку \"Подтвердить\"",
        PASSWORD_RESET_SCENARIO
    )
    /**
     * The only event filed under PROFILE_SCENARIO.
     */
    private val OnPasswordChanged = createEvent(
        "profile_protection__change_password",
        "Пользователь ввел валидный пароль и нажал \"Изменить\"",
        PROFILE_SCENARIO
    )

    /**
     * From here on every event name starts with "1", uses the default params of AnalyticsEvent,
     * and is returned by the getter of the same name near the end of the object.
     */
    private val OnForgotPasswordButtonClicked1 = createEvent(
        "1recovery__password",
        "пользователь нажал на кнопку \"не помню пароль\"",
        PASSWORD_RESET_SCENARIO
    )

    private val OnRecoveryPasswordByEmail1 = createEvent(
        "1recovery__email",
        "Пользователь выбрал восстановление пароля по почте",
        PASSWORD_RESET_SCENARIO
    )

    private val OnRecoveryPasswordByPhoned1 = createEvent(
        "1recovery__phone",
        "Пользователь выбрал восстановление пароля по телефону",
        PASSWORD_RESET_SCENARIO
    )

    private val OnCheckAccountScreenOpened1 = createEvent(
        "1reg__phone_open",
        "Открытие экрана для ввода номера телефона",
        REGISTRATION_SCENARIO
    )

    /**
     * Shares its description with OnEnterAuthorizationPasswordScreenOpened1, so only the name and
     * scenario tell the two screens apart in reports.
     */
    private val OnEnterRegistrationPasswordScreenOpened1 = createEvent(
        "1reg__password_open",
        "Открытие экрана для ввода пароля",
        REGISTRATION_SCENARIO
    )

    private val OnEnterAuthorizationPasswordScreenOpened1 = createEvent(
        "1auth__password_open",
        "Открытие экрана для ввода пароля",
        AUTHORIZATION_SCENARIO
    )

    private val OnEnterPasswordRepeatScreenOpened1 = createEvent(
        "1reg__password_open2",
        "Открытие экрана для повтора пароля",
        REGISTRATION_SCENARIO
    )

    /**
     * Same description as OnEnterOtpScreenOpenedByAuthorization1. The registration and
     * authorization variants differ in name and scenario only.
     */
    private val OnEnterOtpScreenOpenedByRegistration1 = createEvent(
        "1reg__otp_open",
        "Открытие экрана для ввода отп-кода",
        REGISTRATION_SCENARIO
    )

    private val OnEnterOtpScreenOpenedByAuthorization1 = createEvent(
        "1auth__otp_open",
        "Открытие экрана для ввода отп-кода",
        AUTHORIZATION_SCENARIO
    )

    private val OnSendOtpRepeatButtonClicked1 = createEvent(
        "1reg__otp_repeat",
        "Пользователь повторно запросил ОТП код",
        REGISTRATION_SCENARIO
    )

    private val OnEnteredValidOtpByRegistration1 = createEvent(
        "1reg__enter_otp",
        "Пользователь ввел валидный код подтверждения и перешел на экран настройки пин-кода",
        REGISTRATION_SCENARIO
    )

    private val OnEnteredValidOtpByRecovery1 = createEvent(
        "1recovery__otp_check",
        "Пользователь ввел валидный код подтверждения почты/телефона для восстановления пароля",
        PASSWORD_RESET_SCENARIO
    )

    /**
     * The event name and description refer to the first entry of the PIN code, not a password. Its
     * pair for the repeated entry follows, and the recovery flow has a matching pair.
     */
    private val OnEnteredValidPasswordByRegistration1 = createEvent(
        "1reg__enter_pin",
        "Пользователь ввел пин-код для входа в МП первый раз",
        REGISTRATION_SCENARIO
    )

    private val OnEnteredRepeatValidPasswordByRegistration1 = createEvent(
        "1reg__enter_pin_check",
        "Пользователь повторно ввел валидный пин-код для входа в МП",
        REGISTRATION_SCENARIO
    )

    private val OnEnteredValidPasswordByRecovery1 = createEvent(
        "1recovery__enter_pin",
        "Пользователь ввел пин-код для входа в МП первый раз",
        PASSWORD_RESET_SCENARIO
    )

    private val OnEnteredRepeatValidPasswordByRecovery1 = createEvent(
        "1recovery__enter_pin_check",
        "Пользователь повторно ввел валидный пин-код для входа в МП",
        PASSWORD_RESET_SCENARIO
    )

    /**
     * The authorization flow reports a valid password and a valid PIN code as two separate events.
     */
    private val OnEnteredValidPasswordByAuthorization1 = createEvent(
        "1auth__password_check",
        "Пользователь ввел валидный пароль",
        AUTHORIZATION_SCENARIO
    )

    private val OnEnteredValidPinCodeByAuthorization1 = createEvent(
        "1auth__pin_check",
        "Пользователь ввел валидный пин-код",
        AUTHORIZATION_SCENARIO
    )

    private val OnTermsOfUseLinkClicked1 = createEvent(
        "1reg__terms_of_service",
        "Пользователь нажал на ссылку \"пользовательским соглашением\"",
        REGISTRATION_SCENARIO
    )

    private val OnPrivacyPolicyLinkClicked1 = createEvent(
        "1reg__privacy_policy",
        "Пользователь нажал на ссылку \"политикой конфиденциальности\"",
        REGISTRATION_SCENARIO
    )

    private val OnAdvertisementTermsLinkClicked1 = createEvent(
        "1reg__ads_terms",
        "Пользователь нажал на ссылку \"Подробнее\" напротив \"Соглашаюсь на получение сообщений рекламного характера\"",
        REGISTRATION_SCENARIO
    )

    private val OnUsePersonalDataLinkClicked1 = createEvent(
        "1reg__opd",
        "Пользователь нажал на ссылку \"Подробнее\" напротив \"Соглашаюсь на обработку персональных данных\"",
        REGISTRATION_SCENARIO
    )

    /**
     * The last fixed event. Its getter closes the list at the end of the object.
     */
    private val OnGidButtonClicked1 = createEvent(
        "1reg__GID",
        "Пользователь нажал на кнопку \"ГИД\" на странице \"добрый день\"",
        REGISTRATION_SCENARIO
    )

    // Without params the event keeps its own default params
    private fun createEvent(
        name: String,
        description: String,
        scenario: String,
        params: Map<String, AnalyticsParam>? = null
    ) = if (params == null) AnalyticsEvent(
        name = name,
        description = description,
        scenario = scenario
    ) else AnalyticsEvent(
        name = name,
        description = description,
        scenario = scenario,
        params = params
    )

    /**
     * The flag selects the event name, "auth__enter_phone" for an existing user and
     * "reg__enter_phone" otherwise. Both variants keep REGISTRATION_SCENARIO and the same
     * description, and a new instance is built on each call.
     */
    fun PhoneChecked(isExistingUser: Boolean): AnalyticsEvent {
        return if (isExistingUser) createEvent(
            name = "auth__enter_phone",
            description = "Пользователь ввел номер телефона и нажал «Проверить»",
            scenario = REGISTRATION_SCENARIO
        ) else createEvent(
            name = "reg__enter_phone",
            description = "Пользователь ввел номер телефона и нажал «Проверить»",
            scenario = REGISTRATION_SCENARIO
        )
    }

    /**
     * The result string goes unchanged into the "result" param, and an empty string is accepted as
     * is.
     */
    fun OtpEnteredForRegistration(result: String) = createEvent(
        name = "reg__enter_OTP",
        description = "Пользователь ввел OTP",
        scenario = REGISTRATION_SCENARIO,
        params = mapOf("result" to AnalyticsParam.StringParam(result))
    )

    /**
     * Encodes the consent flags as consent_type = 1 + 2·ad + pdn, as long as the usage flag is
     * true. For example, isAdAgree = true and isPdnProcessAgree = false with the default third
     * argument gives 1 + 2 + 0 = 3. Any call with isUsageAndPoliticsAgree = false falls through to
     * -1, whatever the other flags are.
     */
    fun AgreementsSetup(isAdAgree: Boolean, isPdnProcessAgree: Boolean, isUsageAndPoliticsAgree: Boolean = true): AnalyticsEvent {
        val number = when {
            !isAdAgree && !isPdnProcessAgree && isUsageAndPoliticsAgree -> 1
            !isAdAgree && isPdnProcessAgree && isUsageAndPoliticsAgree -> 2
            isAdAgree && !isPdnProcessAgree && isUsageAndPoliticsAgree -> 3
            isAdAgree && isPdnProcessAgree && isUsageAndPoliticsAgree -> 4
            else -> -1
        }
        // Every consent combination shares one event name, and only the consent_type number tells
        // them apart.
        return createEvent(
            name = "reg__enter_password",
            description = "Пользователь дал согласия на пд и рекламу и нажал продолжить",
            scenario = REGISTRATION_SCENARIO,
            params = mapOf("consent_type" to AnalyticsParam.NumberParam(number))
        )
    }

    /**
     * Returns the same prebuilt instance on every call, unlike AgreementsSetup, which builds a new
     * event with a param each time.
     */
    fun getPdAgreementSetup(): AnalyticsEvent = PdAgreementSetup

    /**
     * Returns null when toParam has no mapping for the start type, so callers must handle a
     * missing event. Otherwise the mapped value goes under "start_from".
     */
    fun PincodeSetup(flow: CreatePinCodeStartType): AnalyticsEvent?{
        val param = flow.toParam() ?: return null
        return createEvent(
            name = "reg__enter_PIN",
            description = "Ввод пин-кода для входа",
            scenario = PINCODE_SCENARIO,
            params = mapOf("start_from" to param)
        )
    }

    /**
     * Uses the same start type mapping and null rule as PincodeSetup. Only the name and the
     * scenario label differ.
     */
    fun SecondPincodeSetup(flow: CreatePinCodeStartType): AnalyticsEvent?{
        val param = flow.toParam() ?: return null
        return createEvent(
            name = "reg__enter_PIN_check",
            description = "Повторный ввод пин-кода для входа",
            scenario = REGISTRATION_SCENARIO,
            params = mapOf("start_from" to param)
        )
    }

    /**
     * Only REGISTRATION, SETTINGS_CHANGE and SETTINGS_PIN_ON map to a param value. Any other start
     * type hits the else branch and yields null, which both PIN setup builders turn into a null
     * event.
     */
    private fun CreatePinCodeStartType.toParam(): AnalyticsParam.StringParam? = when (this) {
        CreatePinCodeStartType.REGISTRATION -> AnalyticsParam.StringParam("reg")
        CreatePinCodeStartType.SETTINGS_CHANGE -> AnalyticsParam.StringParam("profile_protection")
        CreatePinCodeStartType.SETTINGS_PIN_ON -> AnalyticsParam.StringParam("pin_on")
        else -> null
    }
    /**
     * These getters return the shared instances built at initialization, so repeated calls give
     * back the identical object.
     */
    fun getBiometryAccepted(): AnalyticsEvent = BiometryAccepted
    fun getBiometryDeclined(): AnalyticsEvent = BiometryDeclined
    fun getLoginAttempt(): AnalyticsEvent = LoginAttempt
    fun getOnResetPasswordClicked(): AnalyticsEvent = OnResetPasswordClicked
    fun getOtpEnteredForResetPassword(): AnalyticsEvent = OtpEnteredForResetPassword
    fun getNewPasswordEntered(): AnalyticsEvent = NewPasswordEntered
    fun getOnPasswordChanged(): AnalyticsEvent = OnPasswordChanged

    /**
     * A null user or region becomes an empty string, so both the "user" and "region" keys are
     * always present. For example, onRegionSelected(null, null) produces two params whose values
     * are both "".
     */
    fun onRegionSelected(user: String?, region: String?) = createEvent(
        name = "reg__enter_region",
        description = "Пользователь выбрал регион и нажал \"подтвердить\"",
        scenario = REGISTRATION_SCENARIO,
        params = mapOf(
            "user" to AnalyticsParam.StringParam(user ?: ""),
            "region" to AnalyticsParam.StringParam(region ?: "")
        )
    )

    /**
     * Getters for the "1"-prefixed events, each returning its prebuilt instance unchanged.
     */
    fun getOnForgotPasswordButtonClicked1(): AnalyticsEvent = OnForgotPasswordButtonClicked1
    fun getOnRecoveryPasswordByEmail1(): AnalyticsEvent = OnRecoveryPasswordByEmail1
    fun getOnRecoveryPasswordByPhoned1(): AnalyticsEvent = OnRecoveryPasswordByPhoned1
    fun getOnCheckAccountScreenOpened1(): AnalyticsEvent = OnCheckAccountScreenOpened1
    fun getOnEnterRegistrationPasswordScreenOpened1(): AnalyticsEvent = OnEnterRegistrationPasswordScreenOpened1
    fun getOnEnterAuthorizationPasswordScreenOpened1(): AnalyticsEvent = OnEnterAuthorizationPasswordScreenOpened1
    fun getOnEnterPasswordRepeatScreenOpened1(): AnalyticsEvent = OnEnterPasswordRepeatScreenOpened1
    fun getOnEnterOtpScreenOpenedByRegistration1(): AnalyticsEvent = OnEnterOtpScreenOpenedByRegistration1
    fun getOnEnterOtpScreenOpenedByAuthorization1(): AnalyticsEvent = OnEnterOtpScreenOpenedByAuthorization1
    fun getOnSendOtpRepeatButtonClicked1(): AnalyticsEvent = OnSendOtpRepeatButtonClicked1
    fun getOnEnteredValidOtpByRegistration1(): AnalyticsEvent = OnEnteredValidOtpByRegistration1
    fun getOnEnteredValidOtpByRecovery1(): AnalyticsEvent = OnEnteredValidOtpByRecovery1
    fun getOnEnteredValidPasswordByRegistration1(): AnalyticsEvent = OnEnteredValidPasswordByRegistration1
    fun getOnEnteredRepeatValidPasswordByRegistration1(): AnalyticsEvent = OnEnteredRepeatValidPasswordByRegistration1
    fun getOnEnteredValidPasswordByRecovery1(): AnalyticsEvent = OnEnteredValidPasswordByRecovery1
    fun getOnEnteredRepeatValidPasswordByRecovery1(): AnalyticsEvent = OnEnteredRepeatValidPasswordByRecovery1
    fun getOnEnteredValidPasswordByAuthorization1(): AnalyticsEvent = OnEnteredValidPasswordByAuthorization1
    fun getOnEnteredValidPinCodeByAuthorization1(): AnalyticsEvent = OnEnteredValidPinCodeByAuthorization1
    fun getOnTermsOfUseLinkClicked1(): AnalyticsEvent = OnTermsOfUseLinkClicked1
    fun getOnPrivacyPolicyLinkClicked1(): AnalyticsEvent = OnPrivacyPolicyLinkClicked1
    fun getOnAdvertisementTermsLinkClicked1(): AnalyticsEvent = OnAdvertisementTermsLinkClicked1
    fun getOnUsePersonalDataLinkClicked1(): AnalyticsEvent = OnUsePersonalDataLinkClicked1
    fun getOnGidButtonClicked1(): AnalyticsEvent = OnGidButtonClicked1
}
