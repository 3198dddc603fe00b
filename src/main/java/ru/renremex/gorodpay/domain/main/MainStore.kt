/*
 * Declares an MVIKotlin store contract. Callers send Intent values for lifecycle, navigation, push
 * and external-result events, and read State, which holds two progress flags and an optional
 * tracking URL. Label values are one-off commands, such as opening a screen or showing a popup.
 * Action and Result sit beside them but are not type parameters of Store.
 */
package ru.renremex.gorodpay.domain.main

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage

interface MainStore : Store<MainStore.Intent, MainStore.State, MainStore.Label> {

    @Parcelize
    data class State(
        val isGidAuthProgress: Boolean = false,
        val isGidLogoutProgress: Boolean = false,
        val trackingUrl: String? = null,
    ) : Parcelable

    sealed class Action {
        data object Init : Action()
    }

    sealed class Intent {
        data object OnResume : Intent()

        data object OnPause : Intent()

        data object NavigateNotificationLink : Intent()

        data class NavigateByHyperLink(
            val link: String,
        ) : Intent()

        data class NavigateByScreenLink(
            val homePage: HomePage
        ) : Intent()

        /**
         * Both values are nullable, so a result can be sent even when either is absent.
         */
        data class OnGidAuthResult(
            val code: String?,
            val state: String?,
        ) : Intent()

        data object OnGidLogoutResult : Intent()

        /**
         * Only pushId is required; all other push fields may be null.
         */
        data class OnPushClicked(
            val pushId: String,
            val senderSystem: String?,
            val contactId: String?,
            val deepLinkUrl: String?,
            val title: String?
        ) : Intent()

        data object OnDeepLinkNotFound : Intent()

        data object OnNewDocumentsPopupScreenResult : Intent()
    }

    /**
     * Each Result carries one value typed like a single State field: a Boolean per progress flag
     * and a nullable String for the URL.
     */
    sealed class Result {
        data class GidAuthProgressChange(val isInProgress: Boolean) : Result()
        data class GidLogoutProgressChange(val isInProgress: Boolean) : Result()
        data class TrackingUrlUpdate(val url: String?) : Result()
    }

    /**
     * Labels are not kept in State, so they are not restored with the parcelled state.
     */
    sealed class Label {
        data class OpenCheckAccount(
            val code: String?,
            val state: String?,
        ) : Label()

        data class NavigateScreenLink(val homePage: HomePage) : Label()

        data class NavigateHyperLink(val link: String) : Label()

        data object NavigateNotificationLink : Label()

        data class OpenRegistration(val phone: String?) : Label()

        data class OpenAppByLink(val url: String) : Label()

        data object OpenDashboard : Label()

        data object ShowNewDocumentsPopupScreen : Label()

        data object OpenPinCode : Label()

        data object OpenOnboarding : Label()

        data object OpenSettings : Label()

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()

        data object OpenSelectRegion : Label()
    }

}
