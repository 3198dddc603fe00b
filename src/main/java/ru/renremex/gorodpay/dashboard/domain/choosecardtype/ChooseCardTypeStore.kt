/*
 * Defines the MVIKotlin store contract for choosing which card type to add within one
 * municipality. UI intents come in, and Init is the only action the store can dispatch to itself.
 * Results are reduced into State, carrying loaded settings or the add-card loading status. Labels
 * carry one-off events out: navigation, popups, bottom sheets, logout and back. State is
 * Parcelable so it can be saved and restored.
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.CardType
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitySetting
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

internal interface ChooseCardTypeStore :
    Store<ChooseCardTypeStore.Intent, ChooseCardTypeStore.State, ChooseCardTypeStore.Label> {

    /**
     * Only municipalityId must be given. A new state therefore starts as LOADED with no settings
     * and empty lists until results fill them in.
     */
    @Parcelize
    data class State(
        val municipalityId: Long,
        val screenState: LceState = LceState.LOADED,
        val municipalitySetting: MunicipalitySetting? = null,
        val municipalityTransportCardSettings: List<TransportCardSettings> = emptyList(),
        val otherMunicipalitiesSettings: List<MunicipalitySetting> = emptyList(),
        val transportCardsSettings: List<TransportCardSettings> = emptyList(),
    ) : Parcelable

    sealed interface Intent {
        data class OnAddCardClicked(val type: CardType) : Intent
        data object OnAddBankCardConfirmed : Intent
        data object OnLocalCardAdded : Intent

        data object OnBackPressed : Intent
    }

    sealed interface Action {
        data object Init : Action
    }

    sealed interface Result {
        /**
         * Carries the municipality's own setting and its transport card settings together, so one
         * reduction replaces both at once and they cannot drift apart.
         */
        data class MunicipalitySettingsUpdate(
            val municipalitySetting: MunicipalitySetting?,
            val municipalityTransportCardSettings: List<TransportCardSettings>,
        ) : Result

        data class TransportCardSettingsUpdate(
            val transportCardSettings: List<TransportCardSettings>,
        ) : Result

        data class OtherMunicipalitiesSettingsUpdate(
            val municipalitiesSettings: List<MunicipalitySetting>,
        ) : Result

        /**
         * Holds only the LceState of adding a card, separate from the settings results.
         */
        data class AddCardLoadingStateUpdated(val state: LceState) : Result
    }

    sealed interface Label {
        data class OpenAddBankCardScreen(val url: String, val invoiceId: String) : Label
        /**
         * Carries the card type with the registration flows the add screen may offer.
         */
        data class OpenAddTransportCardScreen(
            val type: TransportCardType,
            val registrationFlowTypes: Set<RegistrationFlowType>,
        ) : Label

        data object OpenRegisterLocalCardByNumber : Label
        data object LocalCardAddedResult : Label
        data class ShowConfirmBottomSheet(
            val model: GpbConfirmBottomSheetModel,
        ) : Label

        data object Back : Label
        data class Logout(val phone: String?) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
    }
}
