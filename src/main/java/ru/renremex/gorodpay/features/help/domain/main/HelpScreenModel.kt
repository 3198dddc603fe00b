/*
 * Parcelable help-screen settings; isToolbarVisible is false unless it is passed explicitly.
 */
package ru.renremex.gorodpay.features.help.domain.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpScreenModel(
    val isToolbarVisible: Boolean = false,
) : Parcelable
