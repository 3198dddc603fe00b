/*
 * Parcelable batch that pairs one timestamp with the list of real-time vehicle snapshots reported
 * under it.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RealtimeTransportEvent(
    val timestamp: Long,
    val transport: List<RealtimeTransport>
) : Parcelable
