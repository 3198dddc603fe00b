/*
 * Holds a user's settings and profile as an immutable Parcelable value; every field defaults to
 * null or false, so an empty instance is valid.
 */
package ru.renremex.gorodpay.core.domain.model.settingsmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Consent flags stay nullable, keeping unanswered apart from false.
 */
@Parcelize
data class UserSettings(
    val municipalityId: Long? = null,
    val municipalityName: String? = null,
    val email: String? = null,
    val confirmed: Date? = null,
    val isPushEnabled: Boolean = false,
    val isAdGpbAgree: Boolean? = null, //согласие на рекламные рассылки
    val isPdnTransferGpbAgree: Boolean? = null, //согласие на передачу ПДн
    val virtualCardReference:String?= null,
    val firstName:String? = null,
    val lastName:String? = null

) : Parcelable
