/*
 * Parcelable arguments for opening settings: an optional start screen and the isGidLogout flag.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.settingsmodel.ProfileStartScreen

@Parcelize
data class SettingsScreenModel(
    val startScreen: ProfileStartScreen?,
    val isGidLogout: Boolean
) : Parcelable
