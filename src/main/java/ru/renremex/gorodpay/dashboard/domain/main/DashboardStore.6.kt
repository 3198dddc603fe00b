/*
 * Declares the dashboard's MVIKotlin store contract. The store takes intents, exposes a state and
 * emits labels. Each nested Result variant carries one value for a single part of the dashboard,
 * so any part can be updated without touching the others.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.stores.StoreName
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitySetting
import ru.renremex.gorodpay.municipalitiessettings.domain.RzdMunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

/**
 * Extends MVIKotlin's Store, so callers send Intent values through accept, observe State and
 * receive one-off Label events.
 */
interface DashboardStore : Store<DashboardStore.Intent, DashboardStore.State, DashboardStore.Label> {

    // Result variants carry the values used to update the dashboard state.
    sealed interface Result {
        /**
         * LceState carries the overall screen load status; shimmer visibility is a separate flag
         * in the next variant.
         */
        data class UpdateScreenState(val screenState: LceState) : Result
        data class UpdateShimmerVisibility(val isVisible: Boolean) : Result
        data class UpdateStoreName(val storeName: StoreName) : Result
        data class UpdateStoriesEmptyState(val emptyState: EmptyErrorState) : Result
        data class UpdateStories(val stories: List<StoryModel>) : Result
        /**
         * Settings are nullable, so null is a valid payload here.
         */
        data class UpdateMunicipalitySettings(val settings: MunicipalitySetting?) : Result
        data class UpdateMunicipalityRzdSettings(val settings: RzdMunicipalitiesSettings) : Result
        /**
         * Null and an empty list are distinct payloads here.
         */
        data class UpdateMunicipalityTransportCardSettings(
            val settings: List<TransportCardSettings>?,
        ) : Result

        data class UpdateSubscription(val isExist: Boolean) : Result
        data class UpdateQrCodeCardId(val cardId: String) : Result
        /**
         * The start page is nullable, so an update may carry no page.
         */
        data class UpdateQrCodeStartPage(
            val page: DashboardStartScreen.QrCodeWithDopDataStartScreen?,
        ) : Result

        data class UpdateReplenishedTransportCardType(
            val type: TransportCardType?,
        ) : Result

        /**
         * Tracks whether a subscription request is running, separately from whether one exists.
         */
        data class UpdateSubscriptionProgress(
            val inProgress: Boolean,
        ) : Result

        data class UpdateRecordedTransportCard(val isWrote: Boolean) : Result
    }
}
