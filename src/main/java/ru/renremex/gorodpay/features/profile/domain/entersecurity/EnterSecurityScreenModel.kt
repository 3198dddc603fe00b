/*
 * Parcelable screen input whose nullable phone and user settings seed the store's initial state.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.settingsmodel.UserSettings

@Parcelize
data class EnterSecurityScreenModel(
    val phone: String?,
    val userInfo: UserSettings,
) : Parcelable
