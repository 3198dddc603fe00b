/*
 * Turns any throwable raised in the app into an ErrorMessage for the UI, after first reporting it
 * to analytics. processError sends the analytics event and returns the logout message for the
 * authentication error. For anything else it walks a chain of checks: network and server exception
 * types first, then BusinessException codes, then PlainBusinessException data fields, each giving
 * a title and subtitle pair of ResourceString values. The optional transport card type only
 * changes the wording for a server timeout and for a blocked card. Cooldown cases read a value
 * from the exception's data map, and anything unrecognised ends in the same generic pair.
 */
package ru.renremex.gorodpay.domain.error

import androidx.annotation.StringRes
import javax.inject.Inject
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.authorization.domain.getCooldown
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.error.BusinessException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.core.domain.error.NetworkConnectionException
import ru.renremex.gorodpay.core.domain.error.NotFoundException
import ru.renremex.gorodpay.core.domain.error.PlainBusinessException
import ru.renremex.gorodpay.core.domain.error.ServerInternalException
import ru.renremex.gorodpay.core.domain.error.ServerOverloadException
import ru.renremex.gorodpay.core.domain.error.ServerTimeoutException
import ru.renremex.gorodpay.core.domain.error.ServerUnavailableException
import ru.renremex.gorodpay.core.domain.error.UnknownApiException
import ru.renremex.gorodpay.core.domain.error.UnknownNetworkException
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTroikaTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTumenTransportCard
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager

internal class ErrorHandlerImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : ErrorHandler {

    override fun processError(throwable: Throwable, transportCardType: String?): ErrorMessage {
        // Reporting happens before any mapping, so every throwable is sent to analytics, including
        // the authentication one that leads to logout.
        analyticsManager.sendAnalyticError(AnalyticError(throwable))

        // This compares for equality against the AuthenticationException value itself rather than
        // checking the type; every other throwable becomes an InfoErrorMessage.
        return if (throwable == AuthenticationException) {
            ErrorMessage.LogoutErrorMessage
        } else {
            getInfoBehaviourError(throwable, transportCardType?.let(::TransportCardType))
        }
    }

    private fun getInfoBehaviourError(
        throwable: Throwable,
        transportCardType: TransportCardType?
    ): ErrorMessage.InfoErrorMessage {
        // Branches are tried from top to bottom and the first matching type wins; each branch
        // gives a title and subtitle that are wrapped into one InfoErrorMessage at the end.
        val pair = when {
            throwable is NetworkConnectionException -> Pair(
                ResourceString.Res(R.string.common_error_network_connection_title),
                ResourceString.Res(R.string.common_error_network_connection_subtitle)
            )
            throwable is ServerTimeoutException -> {
                val title = ResourceString.Res(R.string.common_error_default_title)

                // Only a Tumen card makes this test true; a null card type gives null, which does
                // not equal true, so it takes the else branch like any other card. Both branches
                // use the same subtitle mask, the Tumen one filled with a fixed prefix and the
                // rest with an empty string.
                if (transportCardType?.isTumenTransportCard() == true)
                    Pair(
                        title, ResourceString.Mask(
                            R.string.common_error_server_timeout_subtitle,
                            "ТТС "
                        )
                    )
                else
                    Pair(title, ResourceString.Mask(R.string.common_error_server_timeout_subtitle, ""))
            }
            throwable is ServerUnavailableException -> Pair(
                ResourceString.Res(R.string.common_error_server_unavailable_title),
                ResourceString.Res(R.string.common_error_server_unavailable_subtitle)
            )
            // These five types all map to the generic default pair; listing them here keeps them
            // out of processSpecificErrors, which would reach the same pair through its fallback.
            throwable is UnknownNetworkException -> Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.common_error_default_subtitle)
            )
            throwable is UnknownApiException -> Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.common_error_default_subtitle)
            )
            throwable is ServerInternalException -> Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.common_error_default_subtitle)
            )
            throwable is ServerOverloadException -> Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.common_error_default_subtitle)
            )
            throwable is NotFoundException -> Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.common_error_default_subtitle)
            )
            else -> processSpecificErrors(throwable, transportCardType)
        }

        return ErrorMessage.InfoErrorMessage(pair.first, pair.second)
    }

    /**
     * Reached only for throwables not matched above: a BusinessException is decoded by its type
     * code, a PlainBusinessException by its data map, and any other throwable gets the generic
     * pair.
     */
    private fun processSpecificErrors(
        throwable: Throwable,
        transportCardType: TransportCardType?
    ): Pair<ResourceString, ResourceString> {
        return when {
            throwable is BusinessException -> processBusinessException(throwable, transportCardType)
            throwable is PlainBusinessException -> processPlainBusinessException(throwable)
            else -> Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.common_error_default_subtitle)
            )
        }
    }

    private fun processBusinessException(
        throwable: BusinessException,
        transportCardType: TransportCardType?
    ): Pair<ResourceString, ResourceString> {
        val title = ResourceString.Res(R.string.common_error_default_title)

        // The type string must match one of the companion codes exactly; an unknown code falls
        // through to the generic pair. For example, type TransportCardNotFoundException gives the
        // default title with the not-found subtitle.
        return when (throwable.type) {
            TRANSPORT_CARD_DUPLICATED -> Pair(
                title,
                ResourceString.Res(R.string.transport_card_error_duplicate_subtitle)
            )
            ENTITY_ALREADY_EXISTS -> Pair(
                title,
                ResourceString.Res(R.string.transport_card_error_already_exists_subtitle)
            )
            LUNA_CHECK_FAILED -> Pair(
                title,
                ResourceString.Res(R.string.transport_card_error_luna_check_failed_subtitle)
            )
            TRANSPORT_CARD_REFILL_NOT_AVAILABLE -> Pair(
                title,
                ResourceString.Res(R.string.transport_card_error_refill_not_available_subtitle)
            )
            // With a Troika card type the Troika-specific blocked subtitle is shown; with any
            // other type, or with no type at all, the general blocked subtitle is used.
            TRANSPORT_CARD_BLOCKED -> {
                if (transportCardType?.isTroikaTransportCard() == true)
                    Pair(
                        title,
                        ResourceString.Res(R.string.transport_card_error_blocked_troika_subtitle)
                    )
                else
                    Pair(
                        title,
                        ResourceString.Res(R.string.transport_card_error_blocked_subtitle)
                    )
            }
            TRANSPORT_CARD_NOT_FOUND -> Pair(
                title,
                ResourceString.Res(R.string.transport_card_error_not_found_subtitle)
            )
            // This is the only business code that gets its own title instead of the shared default
            // one.
            TRANSPORT_CARD_TEMPORARY_NOT_AVAILABLE -> Pair(
                ResourceString.Res(R.string.transport_card_error_temporary_not_available_title),
                ResourceString.Res(R.string.transport_card_error_temporary_not_available_subtitle)
            )
            TRANSPORT_CARD_REGISTRATION_EXCEPTION -> Pair(
                title,
                ResourceString.Res(R.string.transport_card_error_registration_subtitle)
            )
            CHECK_SMS_CODE_EXCEEDED -> Pair(
                title,
                ResourceString.Res(R.string.authorization_error_sms_limit_exceed_subtitle)
            )
            CARD_NOT_ATTACHED -> Pair(
                title,
                ResourceString.Res(R.string.bank_card_error_not_attached_subtitle)
            )
            EMAIL_ALREADY_IS_USED -> Pair(
                title,
                ResourceString.Res(R.string.edit_email_error_conflict_subtitle)
            )
            TRANSPORT_CARD_HAS_DELAYED_PAYMENT -> Pair(
                title,
                ResourceString.Res(R.string.transport_card_error_has_delayed_payment_subtitle)
            )
            UNWRITTEN_INVOICE_EXISTS_DELETE_UNAVAILABLE -> Pair(
                title,
                ResourceString.Res(R.string.transport_card_error_unwritten_invoice_subtitle)
            )
            UNSUPPORTED_BARCODE_EXCEPTION -> Pair(
                title,
                ResourceString.Res(R.string.transport_card_error_unsupported_barcode_subtitle)
            )
            // The subtitle needs a cooldown taken from the exception's data; if none can be taken,
            // processCooldownException returns the generic pair instead.
            SEND_SMS_COOLDOWN -> processCooldownException(
                data = throwable.data,
                errorTitle = R.string.common_error_default_title,
                errorSubtitle = R.string.authorization_error_sms_cooldown_subtitle
            )
            MAX_SMS_ATTEMPTS_ACHIEVED -> Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.authorization_error_sms_max_attempt_subtitle)
            )
            SMS_CODE_NOT_FOUND -> Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.authorization_error_sms_not_found_subtitle)
            )
            TICKET_NOT_FOUND -> Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.ride_details_error_not_found_subtitle)
            )
            UNSUPPORTED_TRANSPORT_CARD_REGISTRATION_TYPE -> Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.transport_card_error_unsupported_registration_subtitle)
            )
            else -> Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.common_error_default_subtitle)
            )
        }
    }

    private fun processPlainBusinessException(
        throwable: PlainBusinessException
    ): Pair<ResourceString, ResourceString> {
        val data = throwable.data

        // A missing error key reads as null and never equals invalid_grant, so such payloads get
        // the generic pair. For example, error invalid_grant with error_description invalid
        // credentials leads to the invalid-password subtitle.
        return if (data[process_error] == invalid_grant) {
            processOpenIdErrors(data)
        } else {
            Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.common_error_default_subtitle)
            )
        }
    }

    private fun processOpenIdErrors(
        data: Map<String, String>
    ): Pair<ResourceString, ResourceString> {
        // Only the two known descriptions have their own text; a missing or different description
        // falls back to the generic pair.
        return when (data[error_description]) {
            BAD_CREDENTIALS -> Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.authorization_error_password_invalid_subtitle)
            )
            BRUTEFORCE_COOLDOWN -> processCooldownException(
                data = data,
                errorTitle = R.string.common_error_default_title,
                errorSubtitle = R.string.authorization_error_password_cooldown_subtitle
            )
            else -> Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.common_error_default_subtitle)
            )
        }
    }

    /**
     * Shared by the SMS cooldown and password cooldown cases, which differ only in the title and
     * subtitle resources they pass in.
     */
    private fun processCooldownException(
        data: Map<String, String>?,
        @StringRes errorTitle: Int,
        @StringRes errorSubtitle: Int
    ): Pair<ResourceString, ResourceString> {
        // A null map gives a null lookup before getCooldown is called on it; a non-null result
        // becomes the argument that fills the subtitle mask.
        val cooldown = getCooldown(data?.get(NO_UNTIL))

        // Without a cooldown value the caller's title is not used either, so the whole message
        // falls back to the generic default title and subtitle.
        return if (cooldown == null) {
            Pair(
                ResourceString.Res(R.string.common_error_default_title),
                ResourceString.Res(R.string.common_error_default_subtitle)
            )
        } else {
            Pair(
                ResourceString.Res(errorTitle),
                ResourceString.Mask(
                    errorSubtitle,
                    cooldown
                )
            )
        }
    }

    /**
     * These hold the keys read from PlainBusinessException data and the codes compared with
     * BusinessException.type; matching uses the exact string values, which are case-sensitive, not
     * the constant names.
     */
    companion object {
        private const val process_error = "error"
        private const val invalid_grant = "invalid_grant"
        private const val error_description = "error_description"
        private const val NO_UNTIL = "NoUntil"
        private const val BAD_CREDENTIALS = "invalid credentials"
        private const val BRUTEFORCE_COOLDOWN = "bruteforce cooldown"

        /**
         * Business error codes that have their own subtitle (and one its own title); a code not
         * listed here is shown with the generic text.
         */
        private const val TRANSPORT_CARD_DUPLICATED = "TransportCardDuplicatedException"
        private const val ENTITY_ALREADY_EXISTS = "EntityAlreadyExistsException"
        private const val LUNA_CHECK_FAILED = "LunaCheckFailedException"
        private const val TRANSPORT_CARD_REFILL_NOT_AVAILABLE = "TransportCardRefillNotAvailableException"
        private const val TRANSPORT_CARD_BLOCKED = "TransportCardBlockedException"
        private const val TRANSPORT_CARD_NOT_FOUND = "TransportCardNotFoundException"
        private const val TRANSPORT_CARD_TEMPORARY_NOT_AVAILABLE = "TransportCardTemporaryNotAvailableException"
        private const val TRANSPORT_CARD_REGISTRATION_EXCEPTION = "TransportCardRegistrationException"
        private const val CHECK_SMS_CODE_EXCEEDED = "CheckSmsCodeExceededException"
        private const val CARD_NOT_ATTACHED = "CardNotAttachedException"
        private const val EMAIL_ALREADY_IS_USED = "EmailAlreadyIsUsedException"
        private const val TRANSPORT_CARD_HAS_DELAYED_PAYMENT = "TransportCardHasDelayedPaymentException"
        private const val UNWRITTEN_INVOICE_EXISTS_DELETE_UNAVAILABLE = "UnwrittenInvoiceExistsDeleteUnavailableException"
        private const val UNSUPPORTED_BARCODE_EXCEPTION = "UnsupportedBarcodeException"
        private const val SEND_SMS_COOLDOWN = "SendSmsCooldownException"
        private const val MAX_SMS_ATTEMPTS_ACHIEVED = "MaxSmsAttemptsAchievedException"
        private const val SMS_CODE_NOT_FOUND = "SmsCodeNotFoundException"
        private const val TICKET_NOT_FOUND = "TicketNotFoundException"
        private const val UNSUPPORTED_TRANSPORT_CARD_REGISTRATION_TYPE = "UnsupportedRegistrationTypeException"
    }
}
