/*
 * Persists the app's session, PIN and UI state in SharedPreferences. Each property's getter reads
 * one key and its setter writes it synchronously through the private get/put helpers near the end
 * of the class. PIN storage and checks are passed to pinkMan, the registered push token is kept as
 * Moshi JSON, and one flag lives only in memory. Some keys are prefixed with the current userId,
 * so userId must be set before those values are read or written for a user. Absent values fall
 * back to fixed defaults: null, false, an empty set, zero or a sentinel.
 */
package ru.renremex.gorodpay.data.source

import android.content.SharedPreferences

import androidx.core.content.edit

import com.redmadrobot.pinkman.Pinkman
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.util.Date

import javax.inject.Inject

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.appsource.PushToken

/**
 * These are the key names for the stored values; renaming any string leaves data saved under the
 * old key unreadable.
 */
private const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY"
private const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN_KEY"
private const val USER_ID_KEY = "USER_ID_KEY"
private const val CUSTOMER_ID_KEY = "CUSTOMER_ID_KEY"
private const val LAST_USED_ACCOUNT_KEY = "LAST_USED_ACCOUNT_KEY"
private const val BIOMETRIC_LOGIN_ENABLED_KEY = "BIOMETRIC_LOGIN_ENABLED_KEY"
private const val IS_ONBOARDING_DISPLAYED_KEY = "IS_ONBOARDING_DISPLAYED_KEY"
private const val IS_PIN_ENTER_ENABLED_KEY = "IS_PIN_ENTER_ENABLED_KEY"
private const val REGISTERED_PUSH_TOKEN_KEY = "REGISTERED_PUSH_TOKEN_KEY"
private const val PIN_CODE_ATTEMPTS_REMAIN_KEY = "PIN_CODE_ATTEMPTS_REMAIN_KEY"
private const val APPENDED_CARDS_KEY = "APPENDED_CARDS_KEY"
private const val PLAYED_STORIES_KEY = "PLAYED_STORIES_KEY"
private const val IS_AUTO_STORIES_PLAYED_KEY = "IS_AUTO_STORIES_PLAYED_KEY"
private const val VIRTUAL_CARD_SORTED_INDEX = "VIRTUAL_CARD_SORTED_INDEX"
private const val PUSH_TOKEN_UPDATED_ON_DASHBOARD_DATE = "PUSH_TOKEN_UPDATED_ON_DASHBOARD_DATE"
private const val MAP_CAMERA_LATITUDE = "MAP_CAMERA_LATITUDE"
private const val MAP_CAMERA_LONGITUDE = "MAP_CAMERA_LONGITUDE"
private const val MAP_CAMERA_ZOOM = "MAP_CAMERA_ZOOM"
private const val MUNICIPALITY_ID_KEY = "MUNICIPALITY_ID_KEY"
private const val IS_NOTIFICATION_PERMISSION_CHECKED = "IS_NOTIFICATION_PERMISSION_CHECKED"
private const val IS_TRANSPORT_CARD_ADDED_BY_BARCODE = "IS_TRANSPORT_CARD_ADDED_BY_BARCODE"
private const val IS_AGREE_WITH_NEW_DOCUMENT = "IS_AGREE_WITH_NEW_DOCUMENT"
private const val UNCOMMITED_INVOICE_ID = "UNCOMMITED_INVOICE_ID"
private const val IS_VPN_BANNER_SHOWED = "IS_VPN_BANNER_SHOWED"
private const val EXTERNAL_CLIENT = "EXTERNAL_CLIENT"

class AppStateSourceImpl @Inject constructor(
    private val pinkMan: Pinkman,
    private val preferences: SharedPreferences,
    moshi: Moshi
) : AppStateSource {
    /**
     * Held only in memory, so it is false for every new instance, unlike every preference-backed
     * value here.
     */
    private var pinEntered: Boolean = false
    /**
     * Used by encode and decode to turn a PushToken into the JSON string stored under
     * REGISTERED_PUSH_TOKEN_KEY and back.
     */
    private val adapter: JsonAdapter<PushToken> = moshi.adapter<PushToken>(PushToken::class.java)

    override val appVersionName: String get() = "10.1.0"

    /**
     * Only the access token decides this; a missing or blank token means not authorized, whatever
     * refreshToken holds.
     */
    override val isAuthorized: Boolean get() = !accessToken.isNullOrBlank()

    override var isAgreeWithNewDocuments: Boolean
        get() = getBoolean(IS_AGREE_WITH_NEW_DOCUMENT)
        set(value) = putBoolean(IS_AGREE_WITH_NEW_DOCUMENT, value)

    override var accessToken: String?
        get() = getString(ACCESS_TOKEN_KEY)
        set(value) = putString(ACCESS_TOKEN_KEY, value)

    override var refreshToken: String?
        get() = getString(REFRESH_TOKEN_KEY)
        set(value) = putString(REFRESH_TOKEN_KEY, value)

    override var isExternalClient: Boolean
        get() = getBoolean(EXTERNAL_CLIENT)
        set(value) = putBoolean(EXTERNAL_CLIENT, value)

    override var userId: String?
        get() = getString(USER_ID_KEY)
        set(value) = putString(USER_ID_KEY, value)

    override var lastUsedAccount: String?
        get() = getString(LAST_USED_ACCOUNT_KEY)
        set(value) = putString(LAST_USED_ACCOUNT_KEY, value)

    override var customerId: String?
        get() = getString(CUSTOMER_ID_KEY)
        set(value) = putString(CUSTOMER_ID_KEY, value)

    /**
     * Reads 3 when nothing has been stored yet, so a fresh install or cleared preferences start
     * with three attempts.
     */
    override var pinCodeAttemptsRemain: Int
        get() = preferences.getInt(PIN_CODE_ATTEMPTS_REMAIN_KEY, 3)
        set(value) {
            // commit = true makes the write synchronous, so the new count is saved before the
            // setter returns.
            preferences.edit(commit = true) { putInt(PIN_CODE_ATTEMPTS_REMAIN_KEY, value) }
        }

    override var isBiometricLoginEnabled: Boolean
        get() = getBoolean(BIOMETRIC_LOGIN_ENABLED_KEY)
        set(value) = putBoolean(BIOMETRIC_LOGIN_ENABLED_KEY, value)

    override var isOnboardingDisplayed: Boolean
        get() = getBoolean(IS_ONBOARDING_DISPLAYED_KEY)
        set(value) = putBoolean(IS_ONBOARDING_DISPLAYED_KEY, value)

    override var isPinEnterEnabled: Boolean
        get() = preferences.getBoolean(IS_PIN_ENTER_ENABLED_KEY, false)
        set(value) = putBoolean(IS_PIN_ENTER_ENABLED_KEY, value)

    override var isPinEntered: Boolean
        get() = pinEntered
        set(isPinEntered) { pinEntered = isPinEntered }

    override var registeredPushToken: PushToken?
        get() = getString(REGISTERED_PUSH_TOKEN_KEY)?.let { decode(it) }
        set(value) {
            // A null token is written as a null string, which SharedPreferences treats as removing
            // the key, so the getter then returns null.
            val item = if (value != null) encode(value) else null
            preferences.edit(commit = true) { putString(REGISTERED_PUSH_TOKEN_KEY, item) }
        }

    /**
     * The elvis covers the nullable platform type returned by getStringSet; with the emptySet
     * default, an absent key gives an empty set.
     */
    override var appendedBankCardsSet: Set<String>?
        get() = getStringSet(APPENDED_CARDS_KEY) ?: emptySet()
        set(value) = putStringSet(APPENDED_CARDS_KEY, value)

    override var playedStories: Set<String>?
        get() = getStringSet(PLAYED_STORIES_KEY) ?: emptySet()
        set(value) = putStringSet(PLAYED_STORIES_KEY, value)

    override var isAutoStoriesPlayed: Boolean
        get() = getBoolean(IS_AUTO_STORIES_PLAYED_KEY)
        set(value) = putBoolean(IS_AUTO_STORIES_PLAYED_KEY, value)

    /**
     * Keyed per user by prefixing userId, so each account keeps its own index; with no userId the
     * prefix is the text "null". An absent key reads as LONG_DEFAULT_VALUE and maps to 0.
     */
    override var virtualCardSortedIndex: Long
        get() = getLong("${userId}$VIRTUAL_CARD_SORTED_INDEX").takeIf { it != LONG_DEFAULT_VALUE } ?: 0L
        set(value) = putLong("${userId}$VIRTUAL_CARD_SORTED_INDEX", value)

    override var uncommitedInvoiceId: String?
        get() = getString(UNCOMMITED_INVOICE_ID)
        set(value) = putString(UNCOMMITED_INVOICE_ID, value)

    /**
     * Stored as epoch milliseconds via Date.time. A null date removes the key through putLong, and
     * an absent key reads as LONG_DEFAULT_VALUE, which becomes null.
     */
    override var pushTokenUpdatedDate: Date?
        get() =
            getLong(PUSH_TOKEN_UPDATED_ON_DASHBOARD_DATE).takeIf { it != LONG_DEFAULT_VALUE }
                ?.let { date -> Date(date) }
        set(value) =
            putLong(PUSH_TOKEN_UPDATED_ON_DASHBOARD_DATE, value?.time)

    /**
     * Uses its own -1 sentinel instead of LONG_DEFAULT_VALUE: a null id is written as -1 rather
     * than removed, and -1 reads back as null, so -1 cannot serve as a real id.
     */
    override var municipalityId: Long?
        get() = preferences.getLong(MUNICIPALITY_ID_KEY, -1L).takeIf { it != -1L }
        set(value) {
            preferences.edit(commit = true) { putLong(MUNICIPALITY_ID_KEY, value ?: -1L) }
        }

    /**
     * Prefixed with userId, so the flag is kept per user; for example, userId "42" reads key
     * "42IS_NOTIFICATION_PERMISSION_CHECKED".
     */
    override var isNotificationPermissionChecked: Boolean
        get() = getBoolean("${userId}$IS_NOTIFICATION_PERMISSION_CHECKED")
        set(value) = putBoolean("${userId}$IS_NOTIFICATION_PERMISSION_CHECKED", value)

    override var isTransportCardAddByBarcode: Boolean
        get() = getBoolean(IS_TRANSPORT_CARD_ADDED_BY_BARCODE)
        set(value) = putBoolean(IS_TRANSPORT_CARD_ADDED_BY_BARCODE, value)

    override var isVpnBannerWasShowing: Boolean
        get() = getBoolean(IS_VPN_BANNER_SHOWED)
        set(value) = putBoolean(IS_VPN_BANNER_SHOWED, value)

    /**
     * All helpers read with a fixed default and write with commit = true, which blocks until the
     * edit is saved.
     */
    private fun getString(key: String): String? = preferences.getString(key, null)
    private fun putString(key: String, value: String?) {
        preferences.edit(commit = true) {
            putString(key, value)
        }
    }

    private fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)
    private fun putBoolean(key: String, value: Boolean) {
        preferences.edit(commit = true) {
            putBoolean(key, value)
        }
    }

    /**
     * The emptySet default means an absent key reads as an empty set rather than null.
     */
    private fun getStringSet(key: String): Set<String>? = preferences.getStringSet(key, emptySet())
    private fun putStringSet(key: String, values: Set<String>?) {
        preferences.edit(commit = true) {
            putStringSet(key, values)
        }
    }

    private fun putLong(key: String, value: Long?) {
        // A non-null value is written, while null removes the key, so the next getLong returns
        // LONG_DEFAULT_VALUE.
        preferences.edit(commit = true) { value?.apply { putLong(key, this) } ?: remove(key) }
    }

    /**
     * Long.MAX_VALUE doubles as the "not stored" marker, so a stored Long.MAX_VALUE reads the same
     * as an absent key.
     */
    private fun getLong(key: String): Long = preferences.getLong(key, LONG_DEFAULT_VALUE)

    override fun savePinCode(pinCode: String) = pinkMan.createPin(pinCode, true)

    override fun removePin() = pinkMan.removePin()

    /**
     * Null or blank input returns false without asking pinkMan.
     */
    override fun isValidPinCode(pinCode: String): Boolean =
        if (pinCode.isNullOrBlank()) false else pinkMan.isValidPin(pinCode)

    override val isPinSet: Boolean get() = pinkMan.isPinSet()

    /**
     * Each coordinate goes through its own setter, so the three values are saved as three separate
     * commits.
     */
    override fun saveMapCamera(lat: Double, lon: Double, zoom: Float) {
        this.mapCameraLatitude = lat
        this.mapCameraLongitude = lon
        this.mapCameraZoom = zoom
    }

    /**
     * Zeros are also the getters' defaults, so after a reset the camera reads the same as if
     * nothing had ever been saved.
     */
    override fun resetMapCamera() {
        mapCameraLatitude = 0.0
        mapCameraLongitude = 0.0
        mapCameraZoom = 0.0f
    }

    private var mapCameraLatitude: Double
        get() = getString(MAP_CAMERA_LATITUDE)?.toDouble() ?: 0.0
        set(value) = putString(MAP_CAMERA_LATITUDE, value.toString())
    private var mapCameraLongitude: Double
        get() = getString(MAP_CAMERA_LONGITUDE)?.toDouble() ?: 0.0
        set(value) = putString(MAP_CAMERA_LONGITUDE, value.toString())
    private var mapCameraZoom: Float
        get() = getString(MAP_CAMERA_ZOOM)?.toFloat() ?: 0f
        set(value) = putString(MAP_CAMERA_ZOOM, value.toString())

    /**
     * Returns latitude, longitude and zoom in that order, or (0.0, 0.0, 0f) when nothing is saved
     * or after resetMapCamera.
     */
    override val mapCamera: Triple<Double, Double, Float> get() =
        Triple(mapCameraLatitude, mapCameraLongitude, mapCameraZoom)

    private fun encode(pushToken: PushToken): String = adapter.toJson(pushToken)

    /**
     * fromJson may return null, so the registeredPushToken getter can give null even when a string
     * is stored.
     */
    private fun decode(json: String): PushToken? = adapter.fromJson(json)

    companion object {
        // Default value for string is null
        // Default value for boolean is false
        private const val LONG_DEFAULT_VALUE = Long.MAX_VALUE
    }
}
