/*
 * Exposes two device-level push checks to injected callers: whether the user has notifications
 * enabled for the app, read through NotificationManagerCompat on the application context, and
 * which mobile services the detector prefers.
 */
package ru.renremex.gorodpay.corefeatures.push.data.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import ru.renremex.gorodpay.core.data.mobileservices.MobileServices
import ru.renremex.gorodpay.core.data.mobileservices.MobileServicesDetector
import timber.log.Timber

@Singleton
class PushHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mobileServicesDetector: MobileServicesDetector
) {

    /**
     * Reads the app-wide notification switch on every call, with no caching, and logs the value
     * before returning it.
     */
    fun isPushEnabledOnDevice(): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        val isEnabled = notificationManager.areNotificationsEnabled()
        Timber.d("push: enabled on device = $isEnabled")
        return isEnabled
    }

    fun getPreferredServices(): MobileServices {
        return mobileServicesDetector.preferredServices
    }
}
