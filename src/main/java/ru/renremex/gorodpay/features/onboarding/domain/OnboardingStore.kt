/*
 * Defines the onboarding store contract: a parcelable state with no fields, one button intent, and
 * a label carrying the last used phone, which may be null.
 */
package ru.renremex.gorodpay.features.onboarding.domain

import android.os.Parcel
import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

interface OnboardingStore: Store<
        OnboardingStore.Intent,
        OnboardingStore.State,
        OnboardingStore.Label
        > {
    @Parcelize
    data object State : Parcelable

    sealed interface Intent {
        data object OnButtonClick : Intent
    }

    sealed interface Label {
        data class OpenAuthorization(val phone: String?) : Label
    }

}
