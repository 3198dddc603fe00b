/*
 * Feeds device locations from the fused location client to the map SDK. The SDK calls activate
 * with a listener, may change accuracy through setDesiredAccuracy, and calls deactivate to stop.
 * All three methods share the client, callback and listener fields, and updates flow only while a
 * client and a listener are both set.
 */
package ru.renremex.gorodpay.features.map.data.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.dgis.sdk.positioning.DesiredAccuracy
import ru.dgis.sdk.positioning.LocationChangeListener
import ru.dgis.sdk.positioning.LocationSource

class GoogleLocationSource @Inject constructor(
    @ApplicationContext private val applicationContext: Context
) : LocationSource {
    private var sdkListener: LocationChangeListener? = null
    private var fuseClient: FusedLocationProviderClient? = null
    private var fuseCallback: LocationCallback? = null
    /**
     * Starts at LOW and survives deactivate, so the next activate reuses the last accuracy asked
     * for.
     */
    private var lastRequestedAccuracy: DesiredAccuracy = DesiredAccuracy.LOW

    override fun activate(listener: LocationChangeListener) {
        // Clearing first means a repeated activate stops the old callback instead of leaving two
        // subscriptions.
        deactivate()
        sdkListener = listener
        fuseClient = LocationServices.getFusedLocationProviderClient(applicationContext)
        setDesiredAccuracy(lastRequestedAccuracy)
    }

    override fun deactivate() {
        fuseCallback?.let { fuseClient?.removeLocationUpdates(it) }
        fuseCallback = null
        fuseClient = null
        sdkListener = null
    }

    override fun setDesiredAccuracy(accuracy: DesiredAccuracy) {
        // Returns early only when the accuracy is unchanged and updates are already running. Right
        // after activate the callback is null, so the remembered accuracy is applied. A call made
        // before activate just records the value and returns at the null checks below.
        if (accuracy == lastRequestedAccuracy && fuseCallback != null) return
        lastRequestedAccuracy = accuracy
        val client = fuseClient ?: return
        val listener = sdkListener ?: return
        // The previous subscription is removed before a new one is registered, so this source
        // keeps at most one callback registered.
        fuseCallback?.let { client.removeLocationUpdates(it) }

        val gmsPriority = when (accuracy) {
            DesiredAccuracy.HIGH -> LocationRequest.PRIORITY_HIGH_ACCURACY
            DesiredAccuracy.MEDIUM -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            DesiredAccuracy.LOW -> LocationRequest.PRIORITY_LOW_POWER
        }

        val request = LocationRequest.create().apply {
            // The update interval is five seconds at every accuracy level; only the priority
            // changes.
            interval = UPDATES_INTERVAL_MS
            priority = gmsPriority
        }

        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                listener.onLocationChanged(result.locations.toTypedArray())
            }

            override fun onLocationAvailability(availability: LocationAvailability) {
                listener.onAvailabilityChanged(availability.isLocationAvailable)
            }
        }
        fuseCallback = callback

        // Callbacks run on the main looper. The availability reported straight away reflects only
        // whether both fine and coarse permissions are held, not whether a fix exists.
        try {
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // Without any location permission the client refuses; the next activate or accuracy
            // change asks again.
            fuseCallback = null
        }
        listener.onAvailabilityChanged(permissionsGranted())
    }

    private fun permissionsGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private const val UPDATES_INTERVAL_MS = 5_000L
    }
}
