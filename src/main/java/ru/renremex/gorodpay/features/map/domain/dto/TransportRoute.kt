/*
 * Parcelable route contract exposing a Long id, a Duration and a Long distance.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcelable

import java.time.Duration

interface TransportRoute : Parcelable {

    val id: Long

    val duration: Duration

    val distance: Long
}
