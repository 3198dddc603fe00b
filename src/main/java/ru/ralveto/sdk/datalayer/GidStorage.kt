/*
 * Keeps two identifiers in a named SharedPreferences file: an app ID and a device ID. Each is read
 * on request and, when absent, generated once and committed, so later calls return the same value.
 * The preferences are built lazily from an injected factory on first use. The device ID uses the
 * platform Android ID when it can be read, otherwise a random UUID.
 */
package ru.ralveto.sdk.datalayer

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import java.io.Closeable
import java.util.UUID
import ru.ralveto.sdk.AntiFraudWrapper
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory

internal class GidStorage : Closeable {

    companion object {
        protected const val PREFERENCES_NAME = "GidStorage"
        protected const val KEY_APP_ID = "gid.app_id"
        protected const val KEY_DEVICE_ID = "gid.device_id"
    }

    protected val context: Context by GidServiceLocator.inject()

    private val prefsFactory: PrefsFactory by GidServiceLocator.inject()
    private val preferences: SharedPreferences by lazy {
        prefsFactory.create(PREFERENCES_NAME)
    }

    fun appId(): String
            = getOrCreate(KEY_APP_ID, { createAppId() })

    fun deviceId(): String
            = getOrCreate(KEY_DEVICE_ID, { createDeviceId() })


    fun deviceTag(): String?
            = AntiFraudWrapper.deviceTag

    override fun close() {
    }

    /**
     * A null read means no stored value. commit() writes synchronously before the new value is
     * returned, so a second call finds it rather than generating another.
     */
    protected fun getOrCreate(key: String, create: () -> String): String
            = preferences.getString(key, null)
                ?: create().also {
                    // set new value to cache if old value is null
                    preferences.edit().let { editor ->
                        editor.putString(key, it)
                        editor.commit()
                    }
                }

    protected fun createAppId(): String
            = UUID.randomUUID().toString()

    protected fun createDeviceId(): String
            = extractAndroidId()
            ?: UUID.randomUUID().toString()

    /**
     * Any throwable while reading the secure setting becomes null, which makes createDeviceId fall
     * back to a UUID.
     */
    protected fun extractAndroidId(): String?
            = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    } catch (error: Throwable) {
        null
    }

}
