/*
 * Enumerates the outcomes a biometric availability check can report: one success value and several
 * distinct failure reasons.
 */
package ru.renremex.gorodpay.corefeatures.biometry.domain

enum class BiometricState {
    BIOMETRIC_SUCCESS,
    BIOMETRIC_STATUS_UNKNOWN,
    BIOMETRIC_ERROR_UNSUPPORTED,
    BIOMETRIC_ERROR_HW_UNAVAILABLE,
    BIOMETRIC_ERROR_NONE_ENROLLED,
    BIOMETRIC_ERROR_NO_HARDWARE,
    BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
}
