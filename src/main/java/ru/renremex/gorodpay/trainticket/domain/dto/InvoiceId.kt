/*
 * Wraps an invoice's string identifier in a parcelable inline value type.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class InvoiceId(val value: String): Parcelable
