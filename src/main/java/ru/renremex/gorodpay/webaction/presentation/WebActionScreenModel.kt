/*
 * Parcelable arguments for the web action screen, read by the fragment and bound into its
 * component.
 */
package ru.renremex.gorodpay.webaction.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebActionScreenModel(
    val url: String,
    val resultPayload: Parcelable?,
    val toolbarVisible: Boolean,
) : Parcelable
