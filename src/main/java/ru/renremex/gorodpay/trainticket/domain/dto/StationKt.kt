/*
 * Compares two StationInfo values by their from and to station ids only.
 */
@file:JvmName("StationKt")

package ru.renremex.gorodpay.trainticket.domain.dto

fun StationInfo.isSame(other: StationInfo): Boolean {
    // Names, times and descriptions are ignored, and a null station on both sides counts as a
    // match.
    return fromStation?.id == other.fromStation?.id &&
            toStation?.id == other.toStation?.id
}
