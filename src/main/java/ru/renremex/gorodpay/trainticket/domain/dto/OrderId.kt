/*
 * Wraps an integer order identifier in a parcelable inline type, kept apart from plain Int.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class OrderId(val value: Int): Parcelable
