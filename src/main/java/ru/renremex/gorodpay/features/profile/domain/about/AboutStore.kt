/*
 * MVIKotlin store contract for the about screen. Two intents drive it, state holds the app version
 * and the list of items, and two labels ask the UI to go back or open a link.
 */
package ru.renremex.gorodpay.features.profile.domain.about

import android.os.Parcelable
import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.profile.domain.about.dto.AboutType

interface AboutStore : Store<AboutStore.Intent, AboutStore.State, AboutStore.Label> {

    sealed interface Intent {

        data object OnBackClicked : Intent

        data class OnAboutItemClicked(val type: AboutType) : Intent

    }

    /**
     * Parcelable so SavedStateKeeper in AboutStoreFactory can save and restore it.
     */
    @Parcelize
    data class State(
        val version: String,
        val aboutItems: List<AboutType> = AboutType.entries
    ) : Parcelable

    sealed interface Label {

        data object Back : Label

        data class OpenViewLink(@StringRes val urlRes: Int) : Label

    }

}
