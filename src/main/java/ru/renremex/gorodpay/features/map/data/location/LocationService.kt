/*
 * One-shot query for the last known device location, or null.
 */
package ru.renremex.gorodpay.features.map.data.location

import android.location.Location

interface LocationService {
    suspend fun getLastLocation(): Location?
}
