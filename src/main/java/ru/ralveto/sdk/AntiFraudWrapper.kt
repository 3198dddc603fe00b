/*
 * The SDK's anti-fraud side. activate gives this install a device tag, made once and kept in its
 * own preferences; requests send it so the service can score the device. sendLogin and sendLogout
 * mark the start and the end of a signed-in session: the session's masked phone and start time are
 * kept with the tag, and each event is logged. Before activate the tag is null.
 */
package ru.ralveto.sdk

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.log.GidLogger

object AntiFraudWrapper {

    private const val PREFERENCES_NAME = "GidAntiFraud"
    private const val KEY_DEVICE_TAG = "anti_fraud.device_tag"
    private const val KEY_SESSION_PHONE = "anti_fraud.session_phone"
    private const val KEY_SESSION_STARTED = "anti_fraud.session_started"

    private var preferences: SharedPreferences? = null

    var deviceTag: String? = null
        private set

    fun activate(context: Context) {
        val prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        preferences = prefs
        deviceTag = prefs.getString(KEY_DEVICE_TAG, null)
            ?: UUID.randomUUID().toString().also {
                prefs.edit().putString(KEY_DEVICE_TAG, it).commit()
            }
        GidLogger.d("anti-fraud: activated, device tag $deviceTag")
    }

    /**
     * Only the masked phone is kept, so the preferences never hold the full number.
     */
    fun sendLogin(phone: String) {
        val maskedPhone = GidUtils.maskPhone(phone)
        preferences?.edit()
            ?.putString(KEY_SESSION_PHONE, maskedPhone)
            ?.putLong(KEY_SESSION_STARTED, GidUtils.unixTimeStamp())
            ?.apply()
        GidLogger.d("anti-fraud: login $maskedPhone, device tag $deviceTag")
    }

    fun sendLogout() {
        val maskedPhone = preferences?.getString(KEY_SESSION_PHONE, null)
        preferences?.edit()
            ?.remove(KEY_SESSION_PHONE)
            ?.remove(KEY_SESSION_STARTED)
            ?.apply()
        GidLogger.d("anti-fraud: logout $maskedPhone, device tag $deviceTag")
    }
}
