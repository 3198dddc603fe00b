/*
 * The sealed Parcelable base of card models, each with its own sortOrder.
 */
package ru.renremex.gorodpay.cards.domain

import android.os.Parcelable

sealed class Card(open val sortOrder: Int): Parcelable
