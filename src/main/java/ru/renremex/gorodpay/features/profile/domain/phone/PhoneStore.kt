/*
 * Contract of the phone screen store: parcelable state with the phone string, a back-click intent
 * and a Back label.
 */
package ru.renremex.gorodpay.features.profile.domain.phone

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize

interface PhoneStore : Store<PhoneStore.Intent, PhoneStore.State, PhoneStore.Label> {

    // Хранение состояния (ui-модель)
    @Parcelize
    data class State(
        val phone: String
    ) : Parcelable

    // Действия пользователя (Intents - к ним также относятся действия пользователя со связанных системных экранов, таких как runtime permissions screen)
    sealed interface Intent {
        data object OnBackClicked : Intent
    }

    // Одноразовые события для View (навигация, алерты и т.д.)
    sealed interface Label {
        /**
         * Published once for each OnBackClicked intent.
         */
        data object Back : Label
    }

}
