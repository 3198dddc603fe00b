/*
 * Declares the app's stored state: tokens, user and customer identifiers, UI flags, map camera
 * position and PIN handling. Most values are plain read-write properties. PIN saving and checking
 * go through methods that can throw I/O and security errors.
 */
package ru.renremex.gorodpay.core.domain.source.appsource

import androidx.annotation.RestrictTo
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Date

interface AppStateSource {
    var accessToken: String?
    var refreshToken: String?
    var registeredPushToken: PushToken?
    var uncommitedInvoiceId: String?
    var virtualCardSortedIndex: Long
    var playedStories: Set<String>?
    var isAutoStoriesPlayed: Boolean
    var isBiometricLoginEnabled: Boolean
    var userId: String?
    var customerId: String?
    var isExternalClient: Boolean
    var isVpnBannerWasShowing: Boolean
    var municipalityId: Long?
    var pushTokenUpdatedDate: Date?
    var isPinEnterEnabled: Boolean
    var isTransportCardAddByBarcode: Boolean
    var isAgreeWithNewDocuments: Boolean
    val appVersionName: String?
    var isPinEntered: Boolean

    @set:RestrictTo(RestrictTo.Scope.TESTS)
    var pinCodeAttemptsRemain: Int

    val isAuthorized: Boolean

    val isPinSet: Boolean

    /**
     * Triple order follows saveMapCamera: latitude, longitude, then zoom.
     */
    val mapCamera: Triple<Double, Double, Float>?
    @RestrictTo(RestrictTo.Scope.TESTS)
    fun resetMapCamera()
    fun saveMapCamera(lat: Double, lon: Double, zoom: Float)

    @Throws(IOException::class, GeneralSecurityException::class)
    fun savePinCode(pinCode: String)
    /**
     * Validation can also throw ClassNotFoundException, beyond what savePinCode declares.
     */
    @Throws(IOException::class, ClassNotFoundException::class, GeneralSecurityException::class)
    fun isValidPinCode(pinCode: String): Boolean
    fun removePin()
    var lastUsedAccount: String?
    var isOnboardingDisplayed: Boolean
    var isNotificationPermissionChecked: Boolean
    var appendedBankCardsSet: Set<String>?
}
