/*
 * Declares a single check that reports whether biometric authentication is possible.
 */
package ru.renremex.gorodpay.corefeatures.biometry.domain

interface LocalBiometricManager {
    fun canAuthenticate(): BiometricState
}
