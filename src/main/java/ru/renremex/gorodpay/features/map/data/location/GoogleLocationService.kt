/*
 * Returns the device's last known location once, through the Google Play services fused location
 * client, as a suspending call.
 */
package ru.renremex.gorodpay.features.map.data.location

import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class GoogleLocationService @Inject constructor(
    @ApplicationContext private val context: Context
) : LocationService {

    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    override suspend fun getLastLocation(): Location? {
        return try {
            fusedLocationClient.lastLocation.await()
        } catch (e: SecurityException) {
            Timber.e(e)
            // A missing location permission shows up as a SecurityException, which is logged and
            // reported as null; that is the same result as having no cached fix, so callers cannot
            // tell the two apart.
            null
        }
    }
}
