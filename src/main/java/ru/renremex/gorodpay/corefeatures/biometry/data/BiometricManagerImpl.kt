/*
 * Asks the Android biometric library whether the device can authenticate with biometrics. Its
 * integer status code is translated into the app's own BiometricState enum, so callers in the
 * domain layer never see the library constants. The check runs fresh on every call.
 */
package ru.renremex.gorodpay.corefeatures.biometry.data

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
import androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.renremex.gorodpay.corefeatures.biometry.domain.BiometricState
import ru.renremex.gorodpay.corefeatures.biometry.domain.LocalBiometricManager

class BiometricManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : LocalBiometricManager {

    /**
     * Maps each known library status to the enum entry with the same name. The result reflects
     * enrollment and hardware state at the moment of the call.
     */
    override fun canAuthenticate(): BiometricState {
        // Combining STRONG and WEAK accepts either biometric class. Success comes back if any
        // enrolled sensor meets at least the weak level.
        return when (
            BiometricManager.from(
                context,
            ).canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)
        ) {
            BIOMETRIC_STATUS_UNKNOWN -> BiometricState.BIOMETRIC_STATUS_UNKNOWN
            BIOMETRIC_SUCCESS -> BiometricState.BIOMETRIC_SUCCESS
            BIOMETRIC_ERROR_UNSUPPORTED -> BiometricState.BIOMETRIC_ERROR_UNSUPPORTED
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricState.BIOMETRIC_ERROR_HW_UNAVAILABLE
            BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricState.BIOMETRIC_ERROR_NONE_ENROLLED
            BIOMETRIC_ERROR_NO_HARDWARE -> BiometricState.BIOMETRIC_ERROR_NO_HARDWARE
            BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                BiometricState.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
            }

            else -> BiometricState.BIOMETRIC_STATUS_UNKNOWN
        }
    }
}
