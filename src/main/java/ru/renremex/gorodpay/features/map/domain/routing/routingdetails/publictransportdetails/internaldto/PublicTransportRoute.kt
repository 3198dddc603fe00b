/*
 * Parcelable public transport route: the shared TransportRoute id, duration and distance, plus
 * ordered intervals, total walking time and the number of vehicle changes.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto

import android.os.Parcelable
import java.time.Duration
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.map.domain.dto.TransportRoute

@Parcelize
data class PublicTransportRoute(
    override val id: Long,
    override val duration: Duration,
    override val distance: Long,
    val intervals: List<TransportInterval>,
    val durationOnFootMinutes: Duration,
    val transfersCount: Int,
) : Parcelable,
    TransportRoute
