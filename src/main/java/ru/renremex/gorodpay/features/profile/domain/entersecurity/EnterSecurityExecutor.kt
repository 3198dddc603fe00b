/*
 * Request codes that tag the two confirm dialogs, plus a private phone prefix.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity

const val SHOW_BIOMETRIC_ENROLL_REQUEST_CODE = 0
const val SHOW_PIN_DISABLE_REQUEST_CODE = 1

private const val PHONE_PREFIX = "7"
