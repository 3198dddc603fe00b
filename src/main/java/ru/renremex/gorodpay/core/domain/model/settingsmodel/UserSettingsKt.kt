/*
 * Builds UserSettings from the settings API response and checks whether a given email lacks a
 * confirmation date.
 */
@file:JvmName("UserSettingsKt")

package ru.renremex.gorodpay.core.domain.model.settingsmodel

import ru.renremex.gorodpay.core.data.api.settings.UserInfoResponse

/**
 * Fields copy one to one; only a null isPushEnabled becomes false.
 */
fun UserInfoResponse.toDomainModel() =
    UserSettings(
        municipalityId = municipalityId,
        municipalityName = municipalityName,
        email = email,
        confirmed = confirmed,
        isPushEnabled = isPushEnabled ?: false,
        isAdGpbAgree = isAdGpbAgree,
        isPdnTransferGpbAgree = isPdnTransferGpbAgree,
        virtualCardReference = virtualCardReference,
        firstName = firstName,
        lastName = lastName
    )

/**
 * A blank email with null confirmed gives false; any non-blank email with null confirmed gives
 * true.
 */
fun UserSettings.isEmailNotConfirmed(): Boolean {
    return !email.isNullOrBlank() && confirmed == null
}
