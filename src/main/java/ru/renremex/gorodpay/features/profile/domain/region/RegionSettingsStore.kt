/*
 * Declares the contract of an MVIKotlin store for picking a region from a searchable list of
 * municipalities. UI events arrive as Intents, and Labels carry one-off outcomes such as going
 * back, showing a popup, logging out or reporting the chosen Municipality. Action and Result are
 * not among the Store's type parameters, so only the store's own logic uses them to start loading
 * and to describe State changes.
 */
package ru.renremex.gorodpay.features.profile.domain.region

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.settingsmodel.Municipality
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState

interface RegionSettingsStore : Store<RegionSettingsStore.Intent, RegionSettingsStore.State, RegionSettingsStore.Label> {

    sealed interface Intent {
        data class OnRegionClicked(val id: Long, val name: String) : Intent
        data object OnSearchClicked : Intent
        data object OnBackClicked : Intent
        data object Retry : Intent
        data class OnSearchTextChanged(val text: String) : Intent
    }

    sealed interface Action {
        data object Init : Action
    }

    sealed interface Label {
        data object Back : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data class Logout(val phone: String?) : Label
        data class RegionChanged(val region: Municipality) : Label
    }

    sealed interface Result {
        data class MunicipalitiesLoaded(val municipalities: List<Municipality>) : Result
        data class RegionsLoadingFailed(val emptyState: EmptyErrorState) : Result
        data class LoadingStateUpdated(val state: LceState) : Result
        /**
         * The filter text is kept in State as queryFilter, apart from the regions list.
         */
        data class QueryFilterChanged(val filterString: String) : Result
    }

    /**
     * Parcelable, so the state can be written to a Bundle; isPartOfAuthFlow has no default and
     * must be given whenever a State is built.
     */
    @Parcelize
    data class State(
        val isPartOfAuthFlow: Boolean,
        val isFromRegistration: Boolean = false,
        val regions: List<Municipality> = emptyList(),
        val loadingState: LceState = LceState.LOADED,
        val emptyState: EmptyErrorState? = null,
        val retryActionState: ActionState = ActionState.AVAILABLE,
        val queryFilter: String = ""
    ) : Parcelable
}
