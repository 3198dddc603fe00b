/*
 * Holds the error type names that a typed API error can carry, and the keys and values of an error
 * data map, as string constants so that every check against them uses one spelling. The values are
 * case-sensitive, and several of them differ from their constant names.
 */
package ru.renremex.gorodpay.core.domain.error

/**
 * Transport card error types; each value is its constant name written in camel case and ending in
 * Exception.
 */
const val TRANSPORT_CARD_NOT_FOUND_EXCEPTION = "TransportCardNotFoundException"
const val TRANSPORT_CARD_INVALID_UID_EXCEPTION = "TransportCardInvalidUidException"
const val TRANSPORT_CARD_TEMPORARY_NOT_AVAILABLE_EXCEPTION = "TransportCardTemporaryNotAvailableException"
const val TRANSPORT_CARD_REFILL_NOT_AVAILABLE_EXCEPTION = "TransportCardRefillNotAvailableException"
const val TRANSPORT_CARD_BLOCKED_EXCEPTION = "TransportCardBlockedException"
const val TRANSPORT_CARD_DUPLICATED_EXCEPTION = "TransportCardDuplicatedException"
const val TRANSPORT_CARD_HAS_DELAYED_PAYMENT_EXCEPTION = "TransportCardHasDelayedPaymentException"

const val EMAIL_ALREADY_IS_USED_EXCEPTION = "EmailAlreadyIsUsedException"

const val STRANGE_NFC_IMAGE_EXCEPTION = "StrangeNfcImageException"
const val MISMATCH_NFC_IMAGE_EXCEPTION = "MismatchNfcImageException"
const val QR_ARGUMENT_EXCEPTION = "QrArgumentException"
const val TICKET_NOT_FOUND_EXCEPTION = "TicketNotFoundException"
const val TICKET_HAS_NO_QR_EXCEPTION = "TicketHasNoQrException"
/**
 * The value is longer than the name because it also contains ExistsDeleteUnavailable, so search by
 * the value rather than the name.
 */
const val UNWRITTEN_INVOICE_EXCEPTION = "UnwrittenInvoiceExistsDeleteUnavailableException"
const val UNSUPPORTED_BARCODE_EXCEPTION = "UnsupportedBarcodeException"

/**
 * SMS code error types; the TYPE_ names are shortened, so TYPE_CHECK_SMS_FAILED holds
 * CheckSmsCodeFailedException and TYPE_MAX_SMS_ATTEMPT holds MaxSmsAttemptsAchievedException.
 */
const val TYPE_SEND_SMS_COOLDOWN = "SendSmsCooldownException"
const val TYPE_CHECK_SMS_FAILED = "CheckSmsCodeFailedException"
const val TYPE_MAX_SMS_ATTEMPT = "MaxSmsAttemptsAchievedException"
const val TYPE_CHECK_SMS_CODE_EXCEEDED = "CheckSmsCodeExceededException"
const val LUNA_CHECK_FAILED_EXCEPTION = "LunaCheckFailedException"
const val TYPE_SMS_CODE_NOT_FOUND = "SmsCodeNotFoundException"
const val TRANSPORT_CARD_REGISTRATION_EXCEPTION = "TransportCardRegistrationException"

const val CARD_NOT_ATTACHED_EXCEPTION = "CardNotAttachedException"
const val TID_NOT_FOUND_EXCEPTION = "TidNotFoundException"
const val UNSUPPORTED_REGISTRATION_TYPE_EXCEPTION = "UnsupportedRegistrationTypeException"
const val ENTITY_ALREADY_EXISTS_EXCEPTION = "EntityAlreadyExistsException"


/**
 * The keys "error" and "error_description" follow the OAuth 2.0 token error response fields, and
 * "invalid_grant" is one of that standard's error codes.
 */
const val DATA_KEY_OPEN_ID = "error"
const val DATA_VALUE_OPEN_ID_PASSWORD = "invalid credentials"
const val DATA_VALUE_OPEN_ID = "invalid_grant"
const val DATA_VALUE_OPEN_ID_COOLDOWN = "bruteforce cooldown"
const val DATA_KEY_OPEN_ID_DESCRIPTION = "error_description"
/**
 * This key is the mixed-case "NoUntil", unlike the lowercase keys above.
 */
const val DATA_KEY_COOLDOWN = "NoUntil"
